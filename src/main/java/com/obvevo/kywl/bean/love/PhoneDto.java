package com.obvevo.kywl.bean.love;

import android.icu.text.Transliterator;

public class PhoneDto {

    private static Transliterator toLatin;

    private String name;
    private String telPhone;
    private String index;

    public PhoneDto(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
        this.index = indexOf(name);
    }

    // The side-bar letter of a name: the first letter of its Latin spelling (Chinese characters
    // are spelt in pinyin), upper case; "#" when the name does not start with a letter.
    private static String indexOf(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = toLatin.transliterate(name.trim());
        char first = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return (first >= 'A' && first <= 'Z') ? String.valueOf(first) : "#";
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }
}
