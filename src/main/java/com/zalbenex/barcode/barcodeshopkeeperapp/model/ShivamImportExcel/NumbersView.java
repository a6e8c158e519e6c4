/*
 * Holds a digit string, two text strings and an int flag that are handed once to the constructor;
 * only getters follow, so these values cannot change afterward.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.ShivamImportExcel;

public class NumbersView {

    private String mNumberInDigit;
    private String mNumbersInText;
    private String mNumbersInText2;
    private int ivNumbersImageId;
    private int updated;


    /**
     * Argument order maps straight to getNumberInDigit, getNumbersInText, getNumbersInText2 and
     * getUpdated, and no argument is checked for null.
     */
    public NumbersView(String NumbersInDigit, String NumbersInText, String NumbersInText2, int update) {
        this.mNumberInDigit = NumbersInDigit;
        this.mNumbersInText = NumbersInText;
        this.mNumbersInText2 = NumbersInText2;
        this.updated = update;
    }


    public int getUpdated() {
        return updated;
    }

    public String getNumberInDigit() {
        return mNumberInDigit;
    }

    public String getNumbersInText() {
        return mNumbersInText;
    }
    public String getNumbersInText2() {
        return mNumbersInText2;
    }
}
