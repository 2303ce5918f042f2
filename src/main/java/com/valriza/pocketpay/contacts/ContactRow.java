/*
 * A row in a contact list. Equality and hashing depend only on identifier, so two rows with the
 * same identifier but different names count as one entry in sets and maps.
 */
package com.valriza.pocketpay.contacts;

public class ContactRow
{
    public String displayName;
    public String identifier;
    public String objectId;
    public String imageId;
    public Boolean isSwapUser = false;

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (!(obj instanceof ContactRow))
        {
            return false;
        }

        ContactRow c = (ContactRow) obj;

        return this.identifier == null ? c.identifier == null : this.identifier .equals (c.identifier);
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        // A null identifier hashes to 31 * 7 + 1 = 218. That is consistent with `equals`, which
        // treats two null identifiers as equal.
        hash = 31 * hash + (this.identifier == null ? 1 : this.identifier.hashCode());

        return hash;
    }
}
