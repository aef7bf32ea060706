/*
 * Gson fills the private fields from the JSON keys named in SerializedName, and the getters only
 * return them, so code can read a book but never change it. Every field is a boxed type, so a key
 * that is missing from the JSON makes its getter return null.
 */
package com.selrivel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A book as sold (GET /v5/book/{id}). Written in Java: the screens read it both through getters
 * and as properties.
 */
public class BookNotPaid implements Serializable {
    /**
     * This is a boxed Integer, so an absent id stays null rather than 0, and callers must check it
     * before unboxing.
     */
    @SerializedName("id") private Integer id;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("price") private Double price;
    @SerializedName("tprice") private Integer tprice;
    @SerializedName("authors") private String authors;
    @SerializedName("narrators") private String narrators;
    @SerializedName("illustrators") private String illustrators;
    @SerializedName("imageAddress") private String imageAddress;
    @SerializedName("planId") private String planId;

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public Double getPrice() { return price; }
    public Integer getTprice() { return tprice; }
    public String getAuthors() { return authors; }
    public String getNarrators() { return narrators; }
    public String getIllustrators() { return illustrators; }
    public String getImageAddress() { return imageAddress; }
    public String getPlanId() { return planId; }
}
