/*
 * Grid of text labels, one for each standard card plus one joker, coloured active or inactive.
 * Labels are built once and stored in a map keyed by suit and then by value. allTurnOn, allTurnOff
 * and turnOff only recolour them, and every label starts inactive.
 */
package sk.garnorio.games.pokermachine.objects.box;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.data.CardSuit;
import sk.garnorio.games.pokermachine.data.CardValue;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.Colors;

public class CardsLeft extends AGGroup {

	/**
	 * Map of map!
	 */
	private Map<CardSuit, Map<CardValue, BitmapText>> map = new HashMap<CardSuit, Map<CardValue, BitmapText>>();
	
	/**
	 * Column x offset for each standard suit, 28 units apart; the joker suit has no entry because
	 * its label is placed separately.
	 */
	private Map<CardSuit, Integer> xpos = new HashMap<CardSuit, Integer>(); 
	
	public CardsLeft(int x, int y) {
		super();
		setPosition( x, y );
		int xshift = 596;
		xpos.put( CardSuit.HEART, 0);
		xpos.put( CardSuit.DIAMOND, 28);
		xpos.put( CardSuit.SPADE, 56);
		xpos.put( CardSuit.CLUB, 84);
		int yshift = 39;
		
		map.put( CardSuit.HEART, new HashMap<CardValue, BitmapText>());
		map.put( CardSuit.DIAMOND, new HashMap<CardValue, BitmapText>());
		map.put( CardSuit.SPADE, new HashMap<CardValue, BitmapText>());
		map.put( CardSuit.CLUB, new HashMap<CardValue, BitmapText>());
		map.put( CardSuit.JOKER, new HashMap<CardValue, BitmapText>());
		
		for ( CardValue cardValue : CardValue.getStandardCardsOnly() ) {
			for ( CardSuit cardSuit : CardSuit.getStandardCardsOnly() ) {
				BitmapText cardText = BitmapText.builder.getCardLeft( "0" );
				int cardX = xpos.get( cardSuit );
				// Values with weight above 8 go to a second block 596 units to the right, and
				// their rows restart from index 7. Index 9 with weight above 8 gets y 78; index 3
				// with weight 8 or less gets y 117.
				if ( cardValue.getWeight() > 8 ) {
					cardX += xshift;
				}
				int cardY = cardValue.getIndex() * yshift;
				if ( cardValue.getWeight() > 8 ) {
					cardY = (cardValue.getIndex() - 7) * yshift;
				}
				cardText.setPosition( cardX, cardY );
				// The card number "10" is displayed as "0"; every other card number is shown as
				// given.
				if ( cardValue.getCardNumber().equals( "10" ) ) {
					cardText.setText( "0" );
				} else {
					cardText.setText( cardValue.getCardNumber() );
				}
				addActor( cardText );
				
				// put to map
				map.get( cardSuit ).put( cardValue, cardText );
			}
		}
		
		// joker
		BitmapText val = BitmapText.builder.getCardLeft( "JOKER" );
		// The joker label has a fixed position outside the suit grid and is stored under the joker
		// suit and joker value.
		val.setPosition( 639, 241 );
		addActor( val );
		map.get( CardSuit.JOKER ).put( CardValue.JOKER, val );
		
		// All labels start in the inactive colour until allTurnOn is called.
		allTurnOff();
	}
	
	public void allTurnOn() {
		for ( CardValue cardValue : CardValue.getStandardCardsOnly() ) {
			for ( CardSuit cardSuit : CardSuit.getStandardCardsOnly() ) {
				map.get( cardSuit ).get( cardValue ).color( Colors.CARDS_LEFT_ACTIVE );
			}
		}
		map.get( CardSuit.JOKER ).get( CardValue.JOKER ).color( Colors.CARDS_LEFT_ACTIVE );
	}
	
	public void allTurnOff() {
		for ( CardValue cardValue : CardValue.getStandardCardsOnly() ) {
			for ( CardSuit cardSuit : CardSuit.getStandardCardsOnly() ) {
				map.get( cardSuit ).get( cardValue ).color( Colors.CARDS_LEFT_INACTIVE );
			}
		}
		map.get( CardSuit.JOKER ).get( CardValue.JOKER ).color( Colors.CARDS_LEFT_INACTIVE );
	}
	
	public void turnOff( CardInfo cardInfo ) {
		// The card must be a standard suit and value pair or the joker pair; any other pair finds
		// no label, and the call fails.
		map.get( cardInfo.getSuit() ).get( cardInfo.getValue() ).color( Colors.CARDS_LEFT_INACTIVE );
	}
	
}
