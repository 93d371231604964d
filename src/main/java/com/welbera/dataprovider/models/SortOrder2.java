/*
 * Lists four sort choices as plain enum constants with no attached data.
 */
package com.welbera.dataprovider.models;

public enum SortOrder2 {
    DEFAULT,
    A_TO_Z,
    Z_TO_A,
    DATE_ADDED,
    ;
    
    private SortOrder2() {
    }
}
