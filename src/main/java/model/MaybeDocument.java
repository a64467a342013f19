/*
 * Holds a fixed key and a read time that stays null until assigned.
 */
package model;

/** Firestore's MutableDocument as the bundled code reads it. */
public class MaybeDocument {
    public final String key;
    public ReadTime readTime;

    public MaybeDocument(String key) { this.key = key; }
}
