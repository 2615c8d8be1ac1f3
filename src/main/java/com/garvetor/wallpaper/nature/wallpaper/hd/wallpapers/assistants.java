/*
 * A data holder with only public fields and no behavior; burhaan and renal fill it with Gson from
 * the JSON stored under "animation".
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

public class assistants {
    public String matte;
    public long autodesk;
    public long roll;
    public String octet11;
    public String octet12;
    public long pride;
    public String octet21;
    public String octet22;
    public String octet32;
    public String delight;
    public String octet31;
    public long towers;
    public long goodman;
    public String harmony;
    public String octet42;
    public String octet41;
    public String verb;
}
