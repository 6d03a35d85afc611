/*
 * Builds the JSON body of a release request. Callers set the customer, subscriber identifiers,
 * channel, carrier-specific data and action list through setters, and Gson writes each field under
 * its @SerializedName key. RequestChannelAdapter2 writes the nested RequestChannel enum as its
 * value string. equals, hashCode and toString cover all ten fields; transactionId, timeStamp,
 * correlationId and organizationId have no setter in this class.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PrepareReleaseIccidRequest {
    @SerializedName("primaryImsi")

    private String primaryImsi;

    @SerializedName("primaryMsisdn")

    private String primaryMsisdn;

    @SerializedName("customerId")

    private String customerId;

    /**
     * Stays null until setDefaultChannel runs; no setter in this class accepts any other channel.
     */
    @SerializedName("channel")

    private RequestChannel channel;

    @SerializedName("organizationId")

    private String organizationId;

    /**
     * Declared as Object; setCarrierSpecific places a Map here, and equals then compares it using
     * that map's own equals.
     */
    @SerializedName("carrierSpecific")

    private Object carrierSpecific;

    @SerializedName("transactionId")

    private String transactionId;

    @SerializedName("timeStamp")

    private String timeStamp;

    @SerializedName("correlationId")

    private String correlationId;

    /**
     * Begins as an empty list, so a request built without setActionList still carries an empty
     * array instead of null.
     */
    @SerializedName("actionList")

    private List<Action> actionList = new ArrayList<>();

    // Field names and required field names of the JSON model; the sets are built but not stored
    static {
        final HashSet<String> fields = new HashSet<>();
        fields.add("primaryImsi");
        fields.add("primaryMsisdn");
        fields.add("customerId");
        fields.add("channel");
        fields.add("organizationId");
        fields.add("carrierSpecific");
        fields.add("transactionId");
        fields.add("timeStamp");
        fields.add("correlationId");
        fields.add("actionList");
        final HashSet<String> requiredFields = new HashSet<>();
        requiredFields.add("actionList");
    }

    /**
     * Picks CARRIERAPP, which RequestChannelAdapter2 writes as "carrierApp"; calling this again
     * sets the same constant.
     */
    public final void setDefaultChannel() {
        this.channel = RequestChannel.CARRIERAPP;
    }

    public final void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this request; passing null leaves actionList null, and toString then prints "null".
     */
    public final void setActionList(final ArrayList actionList) {
        this.actionList = actionList;
    }

    /**
     * Keeps the map object it is given, not a copy; passing null clears the field.
     */
    public final void setCarrierSpecific(final Map carrierSpecific) {
        this.carrierSpecific = carrierSpecific;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass keeps subclass instances unequal to plain requests that hold the same
        // data.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PrepareReleaseIccidRequest prepareReleaseICCIDRequest = (PrepareReleaseIccidRequest) o;
        // Compares all ten fields and stops at the first mismatch. actionList is compared element
        // by element in order, so the same actions in a different order make the requests unequal.
        return Objects.equals(this.primaryImsi, prepareReleaseICCIDRequest.primaryImsi)
                && Objects.equals(this.primaryMsisdn, prepareReleaseICCIDRequest.primaryMsisdn)
                && Objects.equals(this.customerId, prepareReleaseICCIDRequest.customerId)
                && Objects.equals(this.channel, prepareReleaseICCIDRequest.channel)
                && Objects.equals(this.organizationId, prepareReleaseICCIDRequest.organizationId)
                && Objects.equals(this.carrierSpecific, prepareReleaseICCIDRequest.carrierSpecific)
                && Objects.equals(this.transactionId, prepareReleaseICCIDRequest.transactionId)
                && Objects.equals(this.timeStamp, prepareReleaseICCIDRequest.timeStamp)
                && Objects.equals(this.correlationId, prepareReleaseICCIDRequest.correlationId)
                && Objects.equals(this.actionList, prepareReleaseICCIDRequest.actionList);
    }

    public final void setPrimaryImsi(final String primaryImsi) {
        this.primaryImsi = primaryImsi;
    }

    public final void setPrimaryMsisdn(final String primaryMsisdn) {
        this.primaryMsisdn = primaryMsisdn;
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal requests hash alike; null
        // fields count as 0.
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

    /**
     * Returns "null" for null; otherwise each line break gets four spaces after it, so "x\ny"
     * becomes "x\n    y".
     */
    public static String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public final String toString() {
        // The channel line shows the enum's toString, for example "carrierApp" after
        // setDefaultChannel, and the actionList line shows the list's toString with its inner
        // lines indented.
        return "class PrepareReleaseICCIDRequest {\n    primaryImsi: " +
                PrepareReleaseIccidRequest.toIndentedString(this.primaryImsi) +
                "\n    primaryMsisdn: " +
                PrepareReleaseIccidRequest.toIndentedString(this.primaryMsisdn) +
                "\n    customerId: " +
                PrepareReleaseIccidRequest.toIndentedString(this.customerId) +
                "\n    channel: " +
                PrepareReleaseIccidRequest.toIndentedString(this.channel) +
                "\n    organizationId: " +
                PrepareReleaseIccidRequest.toIndentedString(this.organizationId) +
                "\n    carrierSpecific: " +
                PrepareReleaseIccidRequest.toIndentedString(this.carrierSpecific) +
                "\n    transactionId: " +
                PrepareReleaseIccidRequest.toIndentedString(this.transactionId) +
                "\n    timeStamp: " +
                PrepareReleaseIccidRequest.toIndentedString(this.timeStamp) +
                "\n    correlationId: " +
                PrepareReleaseIccidRequest.toIndentedString(this.correlationId) +
                "\n    actionList: " +
                PrepareReleaseIccidRequest.toIndentedString(this.actionList) +
                "\n}";
    }

    /**
     * Channel codes for the request, using the same spellings as Channel2 and ChannelType;
     * toString returns the value string, so SELFSERVICE prints as "selfService".
     */
    @JsonAdapter(RequestChannelAdapter2.class)
    public enum RequestChannel {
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

        RequestChannel(final String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
