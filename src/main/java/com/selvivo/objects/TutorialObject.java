package com.selvivo.objects;

/**
 * Pairs a tutorial image resource id with a text resource id. The constructor sets both through
 * the setters.
 */
public class TutorialObject {

    private int mIntImageId;
    private int mIntStringId;

    public TutorialObject(int imgId, int strId){
        setImageId(imgId);
        setStringId(strId);
    }


    /**
     * @return the mIntStringId
     */
    public int getStringId() {
        return mIntStringId;
    }

    /**
     * @param mIntStringId the mIntStringId to set
     */
    public void setStringId(int mIntStringId) {
        this.mIntStringId = mIntStringId;
    }

    /**
     * @return the mIntImageId
     */
    public int getImageId() {
        return mIntImageId;
    }

    /**
     * @param mIntImageId the mIntImageId to set
     */
    public void setImageId(int mIntImageId) {
        this.mIntImageId = mIntImageId;
    }
}
