/*
 * Parses a comma-separated slot setting of at least eight fields: six whole numbers, a network
 * name and a placement. The network is lowercased, and spaces are removed from every field.
 * Anything malformed leaves every number 0 and both strings empty.
 */
package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

public class suman {
    long showCap;
    long delay;
    long clickCap;
    long skipFirst;
    long interval;
    long dailyCap;
    String network;
    String placement;


    public suman(String config) {
        String[] tokens = config.split(",");
        // Fewer than eight fields give the all-zero setting; fields after the eighth are ignored,
        // so a placement containing a comma is cut short.
        if(tokens.length > 7) {
            // Fields 0–5 are checked as numbers, so non-numeric text leaves the slot off.
            if(isNumeric(tokens[0].replace(" ", "")) && isNumeric(tokens[1].replace(" ", "")) && isNumeric(tokens[2].replace(" ", ""))
                    && isNumeric(tokens[3].replace(" ", "")) && isNumeric(tokens[4].replace(" ", "")) && isNumeric(tokens[5].replace(" ", ""))
                    )
            {
                showCap = Long.parseLong(tokens[0].replace( " ",""));
                delay = Long.parseLong(tokens[1].replace( " ",""));
                clickCap = Long.parseLong(tokens[2].replace( " ",""));
                skipFirst = Long.parseLong(tokens[3].replace( " ",""));
                interval = Long.parseLong(tokens[4].replace( " ",""));
                // An interval below 1, such as 0 or -3, is raised to 1.
                if(interval < 1) {
                    interval = 1;
                }
                dailyCap = Long.parseLong(tokens[5].replace( " ",""));
                // Example: "3, 2, 5, 1, 0, 4, Admob, x" → interval 1, network "admob".
                network = tokens[6].replace(" ", "").toLowerCase();
                placement = tokens[7].replace(" ", "");
            }
            else
            {
                // In both fallback branches the interval stays 0, unlike the minimum of 1 in the
                // parsed branch.
                showCap =0;
                delay =0;
                clickCap =0;
                skipFirst =0;
                interval =0;
                dailyCap = 0;
                network = "";
                placement = "";
            }
        } else
        {
            showCap =0;
            delay =0;
            clickCap =0;
            skipFirst =0;
            interval =0;
            dailyCap = 0;
            network = "";
            placement = "";
        }
    }

    /**
     * True when the text parses as a long: "12" and "-3" pass, while "1.5", "" and values beyond
     * the long range fail.
     */
    public boolean isNumeric(String string) {
        boolean rval = false;

        try {
            Long.parseLong(string);
            rval = true;
        } catch (NumberFormatException e) {
            rval = false;
        }
        return rval;
    }
}
