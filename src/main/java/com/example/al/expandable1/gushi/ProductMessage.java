/*
 * Holder that pairs an image URL with an int m; CountNum's static map stores it by key. The
 * no-argument constructor leaves imageurl null and m at 0.
 */
package com.example.al.expandable1.gushi;

public class ProductMessage {
    private String imageurl;
    private  int m=0;


    public ProductMessage(){
    }

    public ProductMessage(String imageurl,int m) {
        this.imageurl = imageurl;
        this.m=m;
    }
    public String getImageurl() {
        return imageurl;
    }
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
    public int getM(){
        return m;
    }
    public  void  setM(int m){
        this.m=m;

    }

}
