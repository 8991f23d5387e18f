// Stand-in for the UpdateAppUtils library's UiConfig, written for this app: how the update dialog looks.
package model;

public class UiConfig {

    /** "PLENTIFUL" shows the logo above the title; any other value leaves it out. */
    public String uiType = "SIMPLE";
    public String cancelBtnText = "下次再说";
    /** Drawable resources; 0 for none. */
    public int updateLogoImgRes;
    public int updateBtnBgRes;
    public int titleTextColor = 0xFF333333;
    /** In sp. */
    public float titleTextSize = 18f;
    public int contentTextColor = 0xFF666666;
}
