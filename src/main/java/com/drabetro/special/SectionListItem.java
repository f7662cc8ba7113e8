package com.drabetro.special;

/**
 * An entry of a sectioned list (the special-topic screen's unused section adapter names it as its
 * item type).
 */
public class SectionListItem {
}
