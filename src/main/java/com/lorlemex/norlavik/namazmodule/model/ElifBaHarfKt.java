package com.lorlemex.norlavik.namazmodule.model;

import java.util.List;

import app.util.common.a_2;

/**
 * Fixed table of the 28 Arabic letters. Each entry holds a 1-based order number, the glyph and its
 * Turkish name.
 */
public final class ElifBaHarfKt {
    /**
     * Built once when the class loads. Ids run from 1 to 28 in list order, so an id minus one is
     * its index.
     */
    private static final List<ElifBaHarf> elifBaListesi = a_2.s(new ElifBaHarf[]{
            new ElifBaHarf(1, "ا", "Elif"),
            new ElifBaHarf(2, "ب", "Be"),
            new ElifBaHarf(3, "ت", "Te"),
            new ElifBaHarf(4, "ث", "Se"),
            new ElifBaHarf(5, "ج", "Cim"),
            new ElifBaHarf(6, "ح", "Ha"),
            new ElifBaHarf(7, "خ", "Hı"),
            new ElifBaHarf(8, "د", "Dal"),
            new ElifBaHarf(9, "ذ", "Zel"),
            new ElifBaHarf(10, "ر", "Ra"),
            new ElifBaHarf(11, "ز", "Ze"),
            new ElifBaHarf(12, "س", "Sin"),
            new ElifBaHarf(13, "ش", "Şın"),
            new ElifBaHarf(14, "ص", "Sad"),
            new ElifBaHarf(15, "ض", "Dad"),
            new ElifBaHarf(16, "ط", "Tı"),
            new ElifBaHarf(17, "ظ", "Zı"),
            new ElifBaHarf(18, "ع", "Ayın"),
            new ElifBaHarf(19, "غ", "Gayın"),
            new ElifBaHarf(20, "ف", "Fe"),
            new ElifBaHarf(21, "ق", "Kaf"),
            new ElifBaHarf(22, "ك", "Kef"),
            new ElifBaHarf(23, "ل", "Lam"),
            new ElifBaHarf(24, "م", "Mim"),
            new ElifBaHarf(25, "ن", "Nun"),
            new ElifBaHarf(26, "و", "Vav"),
            new ElifBaHarf(27, "ه", "He"),
            new ElifBaHarf(28, "ي", "Ye")
    });

    /**
     * Every call returns this same list instance.
     */
    public static final List<ElifBaHarf> getElifBaListesi() {
        return elifBaListesi;
    }
}
