/*
 * Lists four ordering choices; no sorting logic is attached to them here.
 */
package com.welbera.dataprovider.models;

public enum OrderBy {
    DEFAULT,
    LATEST,
    A_TO_Z,
    Z_TO_A
}
