/*
 * Names the impression owner, with toString yielding the lowercase label given to each constant.
 */
package adsession;

public enum ImpressionOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");
    
    private final String owner;

    ImpressionOwner(String owner) {
        this.owner = owner;
    }

    public String toString() {
        return this.owner;
    }
}
