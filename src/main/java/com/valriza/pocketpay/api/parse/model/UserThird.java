/*
 * Describes whoever or whatever a payment goes to: another user, or the user's own card or CLABE
 * account. It is passed between Android components as a Parcelable. Each factory fills a different
 * subset of fields and tags the result with a SourceType of "card", "clabe" or "user"; fields a
 * factory does not set stay null. The parcel constructor reads fields in exactly the order
 * `writeToParcel` writes them, so any field added or moved must change in both places together.
 */
package com.valriza.pocketpay.api.parse.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.valriza.pocketpay.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserThird implements Parcelable
{
    /**
     * Same value as the default of `Amount`, so a newly built instance whose amount was never set
     * compares equal to this constant.
     */
    public static final BigDecimal          AMOUNT_NOT_INIT = BigDecimal.ZERO;
    /**
     * Both `createFromParcel` overloads ignore the class loader and go through the private parcel
     * constructor.
     */
    public static final Creator<UserThird> CREATOR         = new ClassLoaderCreator<UserThird>()
    {
        @Override
        public UserThird createFromParcel(Parcel source)
        {
            return new UserThird(source);
        }

        @Override
        public UserThird createFromParcel(Parcel source, ClassLoader loader)
        {
            return new UserThird(source);
        }

        @Override
        public UserThird[] newArray(int size)
        {
            return new UserThird[size];
        }
    };

    public String     Identifier;
    public String     ImageLink;
    public boolean    HasSwap;
    public String     FirstName;
    public String     LastName;
    public BigDecimal Amount = BigDecimal.ZERO;

    public String SourceType;

    public String       DisplayName;
    public String       Description;
    /**
     * The no-argument constructor starts this list empty; the parcel constructor replaces it with
     * the list read from the parcel.
     */
    public List<String> ExtraProperties;

    public UserThird()
    {
        ExtraProperties = new ArrayList<>();
    }

    /**
     * Read order must mirror `writeToParcel` field for field; a mismatch silently shifts values
     * into the wrong fields rather than failing.
     */
    private UserThird(Parcel in)
    {
        ImageLink = in.readString();
        Identifier = in.readString();
        // The boolean travels as an int, with 1 meaning true and anything else false.
        HasSwap = in.readInt() == 1;
        FirstName = in.readString();
        LastName = in.readString();
        DisplayName = in.readString();
        ExtraProperties = in.createStringArrayList();
        // `Amount` is written as a Serializable and cast back here, which keeps its full
        // BigDecimal scale and precision.
        Amount = (BigDecimal)in.readSerializable();
        // `PaymentMethod` sits between `Amount` and `SourceType` in the parcel even though it is
        // declared further down the class.
        PaymentMethod = in.readString();
        SourceType = in.readString();
        Description = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ImageLink);
        dest.writeString(Identifier);
        dest.writeInt(HasSwap ? 1 : 0);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(DisplayName);
        dest.writeStringList(ExtraProperties);
        dest.writeSerializable(Amount);
        dest.writeString(PaymentMethod);
        dest.writeString(SourceType);
        dest.writeString(Description);
    }

    /**
     * Builds an entry for the user's own card. DisplayName is formatted from the
     * to_my_bank_last_four resource using the card's bank and last four digits, and HasSwap is
     * false. FirstName, LastName and ImageLink stay null.
     */
    public static UserThird fromCard(Card                  card, @NonNull Context ctx, @NonNull BigDecimal amount)
    {
        UserThird banckUser = new UserThird();
        banckUser.HasSwap = false;

        banckUser.DisplayName = ctx.getString(R.string.to_my_bank_last_four,
                card.getBank(), card.getLast4());
        banckUser.Identifier = card.getId();
        banckUser.Amount = amount;
        banckUser.SourceType = "card";
        
        return banckUser;
    }

    /**
     * Same as `fromCard`, but it takes the bank, id and last four digits from a Clabe and tags the
     * source as "clabe".
     */
    public static UserThird fromClabe(Clabe clabe,                  @NonNull Context ctx, @NonNull BigDecimal amount)
    {
        UserThird banckUser = new UserThird();
        banckUser.HasSwap = false;

        banckUser.DisplayName = ctx.getString(R.string.to_my_bank_last_four,
                clabe.getBank(), clabe.getLastFour());
        banckUser.Identifier = clabe.getId();
        banckUser.Amount = amount;
        banckUser.SourceType = "clabe";

        return banckUser;
    }

    /**
     * Every key read here must be present with a non-null value, or `toString` throws
     * NullPointerException. DisplayName is first and last name joined by a space, so "A" and "B"
     * give "A B". Amount stays at its zero default.
     */
    public static UserThird fromMap(Map<String, Object> userInMap)
    {
        UserThird user = new UserThird();
        user.Identifier = userInMap.get("userId").toString();
        user.FirstName = userInMap.get("firstName").toString();
        user.LastName = userInMap.get("lastName").toString();
        user.DisplayName = user.FirstName + " " + user.LastName;
        user.ImageLink = userInMap.get("image").toString();
        user.HasSwap = true;
        user.SourceType = "user";

        return user;
    }

    public String PaymentMethod;

    /**
     * Plain int positions; each constant is a list index, not a count.
     */
    public interface ExtraPropertiesIndex
    {
        int SwapReplaceName      = 0;
        int ColorSwapReplace     = 1;
        int ColorReplaceName     = 2;
        int Amount               = 3;
        int IsAmountEditable     = 4;
        int DescriptionCharge    = 5;
        int IsDescriptionEditable = 6;
        int CategoryAsName = 7;
        int ShowCounter = 8;
        int MAX_NUMBER_PROPERTIES = 8;
        int MoreInfo = 9;
    }
}
