/*
 * Plain public holder pairing an assistants value with a long.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

public class xanax {
    public assistants geographic;
    public long dough;
    public xanax() {
    }
}
