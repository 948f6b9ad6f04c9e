package com.welbetia.library_common.utils.pinyin;

/**
 * An item of an A-Z indexed list; the first character of getLetters() is its index letter.
 */
public interface SortModel {

    /**
     * Must not be empty, since its first character is read as the index letter.
     */
    String getLetters();
}
