// Stand-in for the Conekta SDK's Card (io.conekta:conektasdk, not served): the card data a token is made from.
package io.conekta.conektasdk;

public class Card {
    final String name;
    final String number;
    final String cvc;
    final String expMonth;
    final String expYear;

    public Card(String name, String number, String cvc, String expMonth, String expYear) {
        this.name = name;
        this.number = number;
        this.cvc = cvc;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }
}
