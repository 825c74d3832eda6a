/*
 * Holds a banner's image address and the id of what it opens, both fixed once built.
 */
package com.rentelin.novelstore.model.bean;

public class BannerData {
    private final String imageUrl;
    private final String relationId;

    public BannerData(String id, String imageUrl, String relationId) {
        this.imageUrl = imageUrl;
        this.relationId = relationId;
    }

    public String getImageUrl() { return imageUrl; }
    public String getRelationId() { return relationId; }
}
