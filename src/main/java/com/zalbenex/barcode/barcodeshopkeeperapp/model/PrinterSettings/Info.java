/*
 * Printer settings for one shop, held entirely as plain String fields: on/off flags for printout
 * parts such as headers, footers and GST number, the matching header and footer texts, terms
 * content and a total-quantity value. There is no constructor, so a new Info starts with every
 * field null until it is set. Several accessor names differ from the fields they touch. Code or
 * mappers that go by field names therefore see different names from the getters.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings;

@SuppressWarnings("unused")
public class Info
{

    /**
     * Read and written through getHeaderOneOnOff and setHeaderOneOnOff, not through accessors
     * named after the field.
     */
    private String header_1_flag;

    private String header_2_flag;

    /**
     * Exposed as getHeaderOne and setHeaderOne. header_2 follows the same pattern as HeaderTwo.
     */
    private String header_1;

    private String header_2;

    /**
     * Reached only through getKot_no and setKot_no, whose names drop the on_billInvoice_flag part.
     */
    private String kot_no_on_billInvoice_flag;

    /**
     * The only field here that is an identifier rather than a setting or a text.
     */
    private String shopId;

    private String gstno_flag;

    private String address_flag;

    private String mrp_flag;

    private String sp_flag;

    private String contact_flag;

    private String yousaved_flag;

    private String policy_flag;

    /**
     * Free text kept separately from policy_flag; setting one never changes the other.
     */
    private String tnc_content;

    private String pname_wrap_flag;

    /**
     * Held apart from gstno_flag; the two are set and read independently.
     */
    private String printGst;

    /**
     * Each footer text has its own OnOff field, but the setters don't link them: setting footerOne
     * leaves footerOneOnOff as it was.
     */
    private String footerOneOnOff;

    private String footerTwoOnOff;

    private String footerThreeOnOff;

    private String footerOne;

    private String footerTwo;

    private String footerThree;

    /**
     * A separate field from kot_no_on_billInvoice_flag, with accessors that keep its own name.
     */
    private String kot_print;

    /**
     * Its accessors are named getHsn_with_product_flag and setHsn_with_product_flag, with
     * underscores the field itself lacks.
     */
    private String hsnwith_productflag;

    private String fssaiNo_flag;

    /**
     * Kept as a String like the flags, so any numeric use needs parsing by the caller.
     */
    private String totalqty;

    public String getTnc_content()
    {
        return tnc_content;
    }

    public void setTnc_content(String tnc_content)
    {
        this.tnc_content = tnc_content;
    }

    public String getTotalqty()
    {
        return totalqty;
    }

    public void setTotalqty(String totalqty)
    {
        this.totalqty = totalqty;
    }

    public String getHsn_with_product_flag()
    {
        return hsnwith_productflag;
    }

    public void setHsn_with_product_flag(String hsn_with_product_flag)
    {
        this.hsnwith_productflag = hsn_with_product_flag;
    }

    public String getHeaderOneOnOff()
    {
        return header_1_flag;
    }

    public void setHeaderOneOnOff(String headerOneOnOff)
    {
        this.header_1_flag = headerOneOnOff;
    }

    public String getHeaderTwoOnOff()
    {
        return header_2_flag;
    }

    public void setHeaderTwoOnOff(String headerTwoOnOff)
    {
        this.header_2_flag = headerTwoOnOff;
    }

    public String getHeaderOne()
    {
        return header_1;
    }

    public void setHeaderOne(String headerOne)
    {
        this.header_1 = headerOne;
    }

    public String getHeaderTwo()
    {
        return header_2;
    }

    public void setHeaderTwo(String headerTwo)
    {
        this.header_2 = headerTwo;
    }

    public String getKot_no()
    {
        return kot_no_on_billInvoice_flag;
    }

    public void setKot_no(String kot_no)
    {
        this.kot_no_on_billInvoice_flag = kot_no;
    }

    public String getShopId()
    {
        return shopId;
    }

    public void setShopId(String shopId)
    {
        this.shopId = shopId;
    }

    public String getGstno_flag()
    {
        return gstno_flag;
    }

    public void setGstno_flag(String gstno_flag)
    {
        this.gstno_flag = gstno_flag;
    }

    public String getAddress_flag()
    {
        return address_flag;
    }

    public void setAddress_flag(String address_flag)
    {
        this.address_flag = address_flag;
    }

    public String getMrp_flag()
    {
        return mrp_flag;
    }

    public void setMrp_flag(String mrp_flag)
    {
        this.mrp_flag = mrp_flag;
    }

    public String getSp_flag()
    {
        return sp_flag;
    }

    public void setSp_flag(String sp_flag)
    {
        this.sp_flag = sp_flag;
    }

    public String getContact_flag()
    {
        return contact_flag;
    }

    public void setContact_flag(String contact_flag)
    {
        this.contact_flag = contact_flag;
    }

    public String getYousaved_flag()
    {
        return yousaved_flag;
    }

    public void setYousaved_flag(String yousaved_flag)
    {
        this.yousaved_flag = yousaved_flag;
    }

    public String getPolicy_flag()
    {
        return policy_flag;
    }

    public void setPolicy_flag(String policy_flag)
    {
        this.policy_flag = policy_flag;
    }

    public String getPname_wrap_flag()
    {
        return pname_wrap_flag;
    }

    public void setPname_wrap_flag(String pname_wrap_flag)
    {
        this.pname_wrap_flag = pname_wrap_flag;
    }

    public String getPrintGst()
    {
        return printGst;
    }

    public void setPrintGst(String printGst)
    {
        this.printGst = printGst;
    }

    public String getFooterOneOnOff()
    {
        return footerOneOnOff;
    }

    public void setFooterOneOnOff(String footerOneOnOff)
    {
        this.footerOneOnOff = footerOneOnOff;
    }

    public String getFooterTwoOnOff()
    {
        return footerTwoOnOff;
    }

    public void setFooterTwoOnOff(String footerTwoOnOff)
    {
        this.footerTwoOnOff = footerTwoOnOff;
    }

    public String getFooterThreeOnOff()
    {
        return footerThreeOnOff;
    }

    public void setFooterThreeOnOff(String footerThreeOnOff)
    {
        this.footerThreeOnOff = footerThreeOnOff;
    }

    public String getFooterOne()
    {
        return footerOne;
    }

    public void setFooterOne(String footerOne)
    {
        this.footerOne = footerOne;
    }

    public String getFooterTwo()
    {
        return footerTwo;
    }

    public void setFooterTwo(String footerTwo)
    {
        this.footerTwo = footerTwo;
    }

    public String getFooterThree()
    {
        return footerThree;
    }

    public void setFooterThree(String footerThree)
    {
        this.footerThree = footerThree;
    }

    public String getKot_print()
    {
        return kot_print;
    }

    public void setKot_print(String kot_print)
    {
        this.kot_print = kot_print;
    }

    public String getFssaiNo_flag()
    {
        return fssaiNo_flag;
    }

    public void setFssaiNo_flag(String fssaiNo_flag)
    {
        this.fssaiNo_flag = fssaiNo_flag;
    }
}
