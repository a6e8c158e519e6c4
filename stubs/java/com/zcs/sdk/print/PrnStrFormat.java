/*
 * Stand-in for the ZCS payment terminal's printer SDK (com.zcs.sdk), which no package registry
 * serves and so can't be had. Text format of one printed string; only the setters the app calls.
 */
package com.zcs.sdk.print;

import android.text.Layout;

public class PrnStrFormat {
    private PrnTextFont font = PrnTextFont.DEFAULT;
    private String path;
    private int textSize;
    private Layout.Alignment ali = Layout.Alignment.ALIGN_NORMAL;
    private PrnTextStyle style = PrnTextStyle.NORMAL;

    public void setFont(PrnTextFont font) {
        this.font = font;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setAli(Layout.Alignment ali) {
        this.ali = ali;
    }

    public void setStyle(PrnTextStyle style) {
        this.style = style;
    }
}
