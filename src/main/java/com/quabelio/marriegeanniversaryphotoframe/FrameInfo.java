/*
 * Plain holder for one frame's description: an ID, an image URL, the frame's overall height and
 * width, and the position and size of two mask areas. Every value is kept as a String, so callers
 * must parse any numbers themselves. A field left unset reads back as null. Each getter returns
 * its public field unchanged.
 */
package com.quabelio.marriegeanniversaryphotoframe;

public class FrameInfo {
    public String FrameID;
    public String FrameURL ;
    /**
     * The One* fields describe the first mask area and the Second* fields the second, each as X,
     * Y, height and width.
     */
    public String OneMaskX ;
    public String OneMaskY ;
    public String SecondMaskX ;
    public String SecondMaskY ;
    public String FrameHight ;
    public String FrameWidth ;
    public String OneMaskHight ;
    public String OneMaskWidth ;
    public String SecondMaskHight ;
    public String SecondMaskWidth;

    public String getID() {
        return FrameID;
    }

    public String getURL() {
        return FrameURL;
    }

    public String get1MaskX() {
        return OneMaskX;
    }

    public String get1MaskY() {
        return OneMaskY;
    }

    public String get1MaskHight() {
        return OneMaskHight;
    }

    public String get1MaskWidth() {
        return OneMaskWidth;
    }

    public String get2MaskX() {
        return SecondMaskX;
    }

    public String get2MaskY() {
        return SecondMaskY;
    }

    public String get2MaskHight() {
        return SecondMaskHight;
    }

    public String get2MaskWidth() {
        return SecondMaskWidth;
    }



    public String getFramesHight() {
        return FrameHight;
    }

    public String getFramesWidth() {
        return FrameWidth;
    }

}
