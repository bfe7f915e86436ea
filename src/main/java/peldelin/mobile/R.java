package peldelin.mobile;

public final class R {
    public static final class attr {
        public static final int actionbarCompatItemHomeStyle=0x7f010002;
        public static final int actionbarCompatItemStyle=0x7f010001;
        public static final int actionbarCompatProgressIndicatorStyle=0x7f010003;
        public static final int actionbarCompatTitleStyle=0x7f010000;
        public static final int borderDrawable=0x7f010005;
        public static final int maskDrawable=0x7f010004;
    }
    public static final class color {
        public static final int actionbar_title_color=0x7f040000;
    }
    public static final class drawable {
        public static final int actionbar_compat_item=0x7f020000;
        public static final int actionbar_compat_item_focused=0x7f020001;
        public static final int actionbar_compat_item_pressed=0x7f020002;
        public static final int actionbar_shadow=0x7f020003;
        public static final int defaultlandscape=0x7f020004;
        public static final int defaultportrait=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ic_menu_add_bookmarks=0x7f020007;
        public static final int ic_menu_back=0x7f020008;
        public static final int ic_menu_favorite=0x7f020009;
        public static final int ic_menu_home=0x7f02000a;
        public static final int ic_menu_logout=0x7f02000b;
        public static final int ic_menu_refresh=0x7f02000c;
        public static final int shape_background_grey=0x7f02000d;
    }
    public static final class dimen {
        public static final int actionbar_compat_button_home_width=0x7f050002;
        public static final int actionbar_compat_button_width=0x7f050001;
        public static final int actionbar_compat_height=0x7f050000;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f060006;
        public static final int actionbar_compat=0x7f060000;
        public static final int actionbar_compat_item_refresh=0x7f060003;
        public static final int actionbar_compat_item_refresh_progress=0x7f060002;
        public static final int actionbar_compat_title=0x7f060001;
        public static final int addfavorites=0x7f06000e;
        public static final int back=0x7f06000a;
        public static final int favorites=0x7f06000d;
        public static final int imageView1=0x7f060008;
        public static final int logout=0x7f06000c;
        public static final int menu_refresh=0x7f060004;
        public static final int refresh=0x7f06000b;
        public static final int text1=0x7f060005;
        public static final int webView1=0x7f060007;
        public static final int webViewFavorites=0x7f060009;
    }
    public static final class layout {
        public static final int actionbar_compat=0x7f030000;
        public static final int actionbar_indeterminate_progress=0x7f030001;
        public static final int favoritos=0x7f030002;
        public static final int favoritos_row=0x7f030003;
        public static final int main=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int webview=0x7f030006;
    }
    public static final class menu {
        public static final int options_menu=0x7f090000;
    }
    public static final class string {
        public static final int addfavorites=0x7f070007;
        public static final int app_name=0x7f070000;
        public static final int back=0x7f070002;
        public static final int favorites=0x7f070006;
        public static final int home=0x7f070003;
        public static final int logout=0x7f070005;
        public static final int menu_delete=0x7f070009;
        public static final int no_favorites=0x7f070008;
        public static final int refresh=0x7f070004;
        public static final int splash=0x7f070001;
    }
    public static final class style {
        public static final int ActionBar=0x7f080008;
        public static final int ActionBarCompat=0x7f080001;
        public static final int ActionBarCompatHomeItem=0x7f080007;
        public static final int ActionBarCompatItem=0x7f080006;
        public static final int ActionBarCompatItemBase=0x7f080002;
        public static final int ActionBarCompatProgressIndicator=0x7f080003;
        public static final int ActionBarCompatTitle=0x7f080005;
        public static final int ActionBarCompatTitleBase=0x7f080004;
        public static final int ActionBarTitle=0x7f080009;
        public static final int AppTheme=0x7f080000;
    }
    public static final class styleable {
        /**
            @attr name peldelin.mobile:actionbarCompatTitleStyle
            @attr name peldelin.mobile:actionbarCompatItemStyle
            @attr name peldelin.mobile:actionbarCompatItemHomeStyle
            @attr name peldelin.mobile:actionbarCompatProgressIndicatorStyle
         */
        public static final int[] AppTheme = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
           @attr name peldelin.mobile:actionbarCompatTitleStyle
         */
        public static final int AppTheme_actionbarCompatTitleStyle = 0;
        /**
           @attr name peldelin.mobile:actionbarCompatItemStyle
         */
        public static final int AppTheme_actionbarCompatItemStyle = 1;
        /**
           @attr name peldelin.mobile:actionbarCompatItemHomeStyle
         */
        public static final int AppTheme_actionbarCompatItemHomeStyle = 2;
        /**
           @attr name peldelin.mobile:actionbarCompatProgressIndicatorStyle
         */
        public static final int AppTheme_actionbarCompatProgressIndicatorStyle = 3;
        /**
          @see #BezelImageView_borderDrawable
          @see #BezelImageView_maskDrawable
         */
        public static final int[] BezelImageView = {
            0x7f010004, 0x7f010005
        };
        /**
          @attr name peldelin.mobile:borderDrawable
        */
        public static final int BezelImageView_borderDrawable = 1;
        /**
          @attr name peldelin.mobile:maskDrawable
        */
        public static final int BezelImageView_maskDrawable = 0;
    };
}
