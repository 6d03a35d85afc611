/*
 * Holds a profile status request made of subscriber identifiers, a channel, tracing fields such as
 * transactionId and correlationId, free-form carrierSpecific data and a list of actions, each tied
 * to a JSON key by @SerializedName. Four methods set fields, and setDefaultChannel is the only one
 * that touches channel. Equality, hashing and toString all cover the same ten fields. toString
 * routes each field through formatField so that nested multi-line values stay indented. The nested
 * ProfileChannel enum supplies the channel values that ProfileChannelAdapter reads and writes.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class GetProfileStatusRequest2 {
    @SerializedName("primaryImsi")
    private String primaryImsi;

    @SerializedName("primaryMsisdn")
    private String primaryMsisdn;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("channel")
    private ProfileChannel channel;

    @SerializedName("organizationId")
    private String organizationId;

    @SerializedName("carrierSpecific")
    private Object carrierSpecific;

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("correlationId")
    private String correlationId;

    @SerializedName("actionList")
    private List<Action> actionList = new ArrayList<>();

    static {
        HashSet hashSet = new HashSet();
        hashSet.add("primaryImsi");
        hashSet.add("primaryMsisdn");
        hashSet.add("customerId");
        hashSet.add("channel");
        hashSet.add("organizationId");
        hashSet.add("carrierSpecific");
        hashSet.add("transactionId");
        hashSet.add("timeStamp");
        hashSet.add("correlationId");
        hashSet.add("actionList");
        new HashSet().add("actionList");
    }

    /**
     * Returns "null" for null, and otherwise the value's toString with four spaces added after
     * each newline, so "a\nb" becomes "a\n    b" and lines up under the field label.
     */
    public static String formatField(Object value) {
        if (value == null) {
            return "null";
        }
        return value.toString().replace("\n", "\n    ");
    }

    /**
     * Sets channel to CARRIERAPP, which is written as "carrierApp", and this class's own methods
     * offer no way to set any other channel.
     */
    public final void setDefaultChannel() {
        this.channel = ProfileChannel.CARRIERAPP;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show up in this request, and null is accepted.
     */
    public final void setActionList(ArrayList arrayList) {
        this.actionList = arrayList;
    }

    public final void setPrimaryMsisdn(String primaryMsisdn) {
        this.primaryMsisdn = primaryMsisdn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Because it compares getClass, a subclass instance never equals an instance of this
        // class, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) return false;

        GetProfileStatusRequest2 getProfileStatusRequest2 = (GetProfileStatusRequest2) obj;
        return Objects.equals(this.primaryImsi, getProfileStatusRequest2.primaryImsi) &&
                Objects.equals(this.primaryMsisdn, getProfileStatusRequest2.primaryMsisdn) &&
                Objects.equals(this.customerId, getProfileStatusRequest2.customerId) &&
                Objects.equals(this.channel, getProfileStatusRequest2.channel) &&
                Objects.equals(this.organizationId, getProfileStatusRequest2.organizationId) &&
                Objects.equals(this.carrierSpecific, getProfileStatusRequest2.carrierSpecific) &&
                Objects.equals(this.transactionId, getProfileStatusRequest2.transactionId) &&
                Objects.equals(this.timeStamp, getProfileStatusRequest2.timeStamp) &&
                Objects.equals(this.correlationId, getProfileStatusRequest2.correlationId) &&
                Objects.equals(this.actionList, getProfileStatusRequest2.actionList);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal requests have equal hashes.
        return Objects.hash(
            this.primaryImsi,
            this.primaryMsisdn,
            this.customerId,
            this.channel,
            this.organizationId,
            this.carrierSpecific,
            this.transactionId,
            this.timeStamp,
            this.correlationId,
            this.actionList
        );
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetProfileStatusRequest {\n");
        sb.append("    primaryImsi: ").append(formatField(this.primaryImsi)).append("\n");
        sb.append("    primaryMsisdn: ").append(formatField(this.primaryMsisdn)).append("\n");
        sb.append("    customerId: ").append(formatField(this.customerId)).append("\n");
        // channel prints through ProfileChannel.toString, which gives its wire string such as
        // carrierApp rather than the constant name.
        sb.append("    channel: ").append(formatField(this.channel)).append("\n");
        sb.append("    organizationId: ").append(formatField(this.organizationId)).append("\n");
        sb.append("    carrierSpecific: ").append(formatField(this.carrierSpecific)).append("\n");
        sb.append("    transactionId: ").append(formatField(this.transactionId)).append("\n");
        sb.append("    timeStamp: ").append(formatField(this.timeStamp)).append("\n");
        sb.append("    correlationId: ").append(formatField(this.correlationId)).append("\n");
        // The list prints with List.toString, so each Action's own toString appears inside
        // brackets, indented after each newline.
        sb.append("    actionList: ").append(formatField(this.actionList)).append("\n");
        sb.append('}');
        return sb.toString();
    }

    @JsonAdapter(ProfileChannelAdapter.class)
    public enum ProfileChannel {
        MDM("MDM"),
        SELFSERVICE("selfService"),
        POS("POS"),
        CARRIERAPP("carrierApp"),
        OEMAPP("OEMApp"),
        ENTERPRISECLIENT("enterpriseClient"),
        BSS("BSS"),
        CARRIERPORTAL("CarrierPortal"),
        POSBULK("POSBULK"),
        ES("ES");

        public final String value;

        ProfileChannel(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
