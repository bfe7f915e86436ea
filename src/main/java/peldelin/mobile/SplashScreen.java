/*
 * Shows a full-screen splash image, landscape or portrait to match the current orientation, and
 * stores itself in a static field. PeldeLinMobile reads that field to finish the splash after its
 * first page loads.
 */
package peldelin.mobile;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

public class SplashScreen extends Activity 
{
	private static SplashScreen mInstance=null;
	
	public static SplashScreen getInstance()
	{
		return mInstance;
	}
	
	@Override
	public void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        setContentView(R.layout.splash);
        
        int orientation=getResources().getConfiguration().orientation;
       
        ImageView img = (ImageView)findViewById(R.id.imageView1);
        if(orientation==Configuration.ORIENTATION_LANDSCAPE)
        {
        	img.setImageResource(R.drawable.defaultlandscape);
        }
        else
        {
        	img.setImageResource(R.drawable.defaultportrait);
        }   
        // Set last, after the image is chosen; until this runs, getInstance returns null.
        mInstance=this;
    }
}
