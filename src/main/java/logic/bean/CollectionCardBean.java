/*
 * Serializable record that pairs a card id with a collection id and carries two flags: whether the
 * card is collected and whether it is a VIP card. It is built from plain accessors, and toString
 * omits collectionId.
 */
package logic.bean;

import java.io.Serializable;

public class CollectionCardBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -4888716904987673081L;
    private boolean isCollection;
    private long cardId;
    private long collectionId;
    private boolean isVipCard;

    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    public long getCardId() {
	return cardId;
    }

    public long getCollectionId() {
	return collectionId;
    }

    public boolean isCollection() {
	return isCollection;
    }

    public boolean isVipCard() {
	return isVipCard;
    }

    public void setCardId(long cardId) {
	this.cardId = cardId;
    }

    /**
     * Writes isCollection, which isCollection() reads back. The setter name drops the "is" prefix.
     */
    public void setCollection(boolean isCollection) {
	this.isCollection = isCollection;
    }

    public void setCollectionId(long collectionId) {
	this.collectionId = collectionId;
    }

    public void setVipCard(boolean isVipCard) {
	this.isVipCard = isVipCard;
    }

    @Override
    public String toString() {
	return "CollectionCardBean [cardId=" + cardId + ", isCollection="
		+ isCollection + ", isVipCard=" + isVipCard + "]";
    }

}
