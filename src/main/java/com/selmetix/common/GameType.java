/*
 * Links each game type to a logo drawable; the static lookup turns a game type name into that
 * drawable's resource id.
 */
package com.selmetix.common;

import com.selmetix.R;

public enum GameType {
    DEFAULT(R.drawable.logo_mkt),
    NIUBI(R.drawable.logo_niubi),
    JAGUAR(R.drawable.logo_jaguar),
    MACAU(R.drawable.logo_macau),
    HOWCITY(R.drawable.logo_howcity),
    NBXTRA(R.drawable.logo_nbxtra),
    WF4D118(R.drawable.logo_wf4d118),
    GDLOTTO(R.drawable.logo_gdlotto),
    ROYAL7(R.drawable.logo_royal7),
    TW4D(R.drawable.logo_tw4d);

    private int drawableId;

    GameType(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * Compares against constant names, case-sensitively. A null, unknown or lowercase name such as
     * "niubi" matches nothing and returns -1 instead of a drawable id.
     */
    public static int getDrawableId(String gameType) {
        for (GameType type : GameType.values()) {
            if (type.toString().equals(gameType)) {
                return type.getDrawableId();
            }
        }
        return -1;
    }
}
