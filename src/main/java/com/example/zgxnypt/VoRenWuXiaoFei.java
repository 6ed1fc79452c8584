/*
 * Holds one news item as plain string fields with getters and setters and no checks, so any field
 * may be null; which fields are filled depends on the constructor used.
 */
package com.example.zgxnypt;

//新闻中每一个item的组成
//每一项是一个图片 标题 日期 以及详细内容
public class VoRenWuXiaoFei {

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    private String contenthref;//第二个页面的网址
    private String imgurl;//网页图片地址
    private String text;//标题
    private String time;//日期
    private String content;//新闻的内容
    private String click;
    private String digest;

    /**
     * Sets every field except contenthref, which stays null until setContenthref is called.
     */
    public VoRenWuXiaoFei(String imgurl, String text, String time, String content, String click, String digest) {
        this.imgurl = imgurl;
        this.text = text;
        this.time = time;
        this.content = content;
        this.click = click;
        this.digest = digest;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    /**
     * Leaves all fields null so they can be filled through the setters.
     */
    public VoRenWuXiaoFei() {
    }

    public String getContenthref() {
        return contenthref;
    }

    public void setContenthref(String contenthref) {
        this.contenthref = contenthref;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the detail-page link and the image, title, date and body; click and digest stay null
     * unless their setters are called.
     */
    public VoRenWuXiaoFei(String contenthref, String imgurl, String text, String time, String content) {
        this.contenthref = contenthref;
        this.imgurl = imgurl;
        this.text = text;
        this.time = time;
        this.content = content;
    }
}
