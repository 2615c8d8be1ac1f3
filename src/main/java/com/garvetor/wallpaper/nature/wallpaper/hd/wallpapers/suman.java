package com.garvetor.wallpaper.nature.wallpaper.hd.wallpapers;

/**
 * Parses one comma-separated config of at least eight fields; extra fields are ignored. Spaces are
 * removed from every field, even inside values. Any shorter or failing input leaves all numbers at
 * 0 and both strings empty.
 */
public class suman {
    long conf;
    long variance;
    long denial;
    long paralegal;
    long viper;
    long colonies;
    String dressing;
    String mariners;


    public suman(String config) {
        String[] tokens = config.split(",");
        if(tokens.length > 7) {
            // Fields 0–5 are checked as numbers, so non-numeric text leaves the slot off.
            if(isNumeric(tokens[0].replace(" ", "")) && isNumeric(tokens[1].replace(" ", "")) && isNumeric(tokens[2].replace(" ", ""))
                    && isNumeric(tokens[3].replace(" ", "")) && isNumeric(tokens[4].replace(" ", "")) && isNumeric(tokens[5].replace(" ", ""))
                    )
            {
                conf = Long.parseLong(tokens[0].replace( " ",""));
                variance = Long.parseLong(tokens[1].replace( " ",""));
                denial = Long.parseLong(tokens[2].replace( " ",""));
                paralegal = Long.parseLong(tokens[3].replace( " ",""));
                viper = Long.parseLong(tokens[4].replace( " ",""));
                // Raised to at least 1 here, but the fallback branches below leave it at 0.
                if(viper < 1) {
                    viper = 1;
                }
                colonies = Long.parseLong(tokens[5].replace( " ",""));
                // Example: "3, 2, 5, 1, 0, 4, Admob, x" → viper 1, dressing "admob".
                dressing = tokens[6].replace(" ", "").toLowerCase();
                mariners = tokens[7].replace(" ", "");
            }
            else
            {
                conf =0;
                variance =0;
                denial =0;
                paralegal =0;
                viper =0;
                colonies = 0;
                dressing = "";
                mariners = "";
            }
        } else
        {
            conf =0;
            variance =0;
            denial =0;
            paralegal =0;
            viper =0;
            colonies = 0;
            dressing = "";
            mariners = "";
        }
    }

    /**
     * Accepts an optional sign. Returns false for empty text or values outside the long range.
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
