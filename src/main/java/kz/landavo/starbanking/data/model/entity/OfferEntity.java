/*
 * Maps an Offer response into a display object. It builds the image address from the offer's
 * content name and classifies the offer's link as inner, external or unknown.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.account.Offer;
import kz.landavo.starbanking.ui.base.images.ImageLoader;

public class OfferEntity {

    public int id;

    public String date;

    public String subject;

    public String description;

    public String htmlContent;

    public String img;

    public String url;

    public Boolean isRead;

    public UrlType urlType;

    public ImageLoader.RequestBuilder icon;

    public OfferEntity(Offer offer) {
        this.id = offer.getId();
        this.date = offer.getDate();
        this.subject = offer.getHeader();
        this.description = offer.getDescription();
        this.htmlContent = offer.getHtmlcontent();
        // A null content name yields an empty img; otherwise the name is appended to a fixed
        // offers resources base.
        this.img = offer.getContent() != null ? "https://mobile.example/resources/offers/mobile/" + offer.getContent() : "";
        this.url = offer.getUrl();
        this.isRead = offer.isView();
        // The string "IN" maps to INNER and "OUT" to EXTERNAL. Any other value ends up UNKNOWN,
        // including a null URL type, whose equals call throws into the catch below.
        try {
            if (offer.getUrlType().equals("IN")) this.urlType = UrlType.INNER;
            else if (offer.getUrlType().equals("OUT")) this.urlType = UrlType.EXTERNAL;
            else this.urlType = UrlType.UNKNOWN;
        } catch (Exception ex) {
            this.urlType = UrlType.UNKNOWN;
        }
    }

    void setIcon(ImageLoader.RequestBuilder icon) {
        this.icon = icon;
    }

    /**
     * Lists every field, including the icon builder, for logging.
     */
    @Override
    public String toString() {
        return "OfferEntity{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", subject='" + subject + '\'' +
                ", description='" + description + '\'' +
                ", htmlContent='" + htmlContent + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", isRead=" + isRead +
                ", urlType=" + urlType +
                ", icon=" + icon +
                '}';
    }
}
