/*
 * Payload of PageConfig: a page's footer text, its content and the address of a QR image, all
 * strings with plain setters and getters and no defaults, so unset values read as null.
 */
package com.example.guide.model.entity;

public class PageConfigRe{

    private String footer;

    private String content;

    private String qr_img_url;

    public void setFooter(String footer)
    {
        this.footer=footer;
    }

    public void setContent(String content)
    {
        this.content=content;
    }

    public void setQr_img_url(String qr_img_url)
    {
        this.qr_img_url=qr_img_url;
    }

    public String getFooter()
    {
        return footer;
    }

    public String getContent()
    {
        return content;
    }

    public String getQr_img_url()
    {
        return qr_img_url;
    }
}
