/*
 * Runs the poker machine's game flow as static methods over the shared Data.data state. It moves
 * money between wallet, credit, bet and win sum, and it plays each hand as chained libGDX actions.
 * A deal press goes through deal() to an optional shuffle animation and the first deal, then
 * autohold. The next press runs the second deal, which leads to win checking, the bonus pots and
 * then either the gamble screen or a return to the ready state. Each timed phase is a sequence
 * whose closing runnable sets the next GameState and calls the next method, so the state decides
 * what a press may do while actions are still running. Setters write Data.data first and then call
 * the matching drawByData or draw, so those read the new value.
 */
package sk.garnorio.games.pokermachine.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Date;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.DebugHelper;
import sk.garnorio.games.pokermachine.data.WinChecker;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.enums.ButtonState;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.box.InfoText;
import sk.garnorio.games.pokermachine.objects.cards.CardPlace;
import sk.garnorio.games.pokermachine.persistence.PersistenceManager;
import sk.garnorio.games.pokermachine.sound.AudioPlayer;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.NotifyUtils;
import sk.garnorio.games.pokermachine.utils.Rand;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class GameActions {
    
    /**
     * Pause in seconds at the start of both deals before the first card is placed.
     */
    private static float waitAfterClick = 0.33f;
    
    /**
     * Per-card pauses for the first deal, the second deal and autohold, indexed by
     * Data.data.settingsSpeed, so that setting must be 0, 1 or 2. A higher index means a shorter
     * pause; the first deal waits 0.2, 0.15 or 0.1 s between cards.
     */
    private static float[] firstDealSpeeds = {0.2f, 0.15f, 0.1f};
    private static float[] secondDealSpeeds = {0.3f, 0.2f, 0.1f};
    private static float[] autoholdSpeeds = {0.17f, 0.12f, 0.07f};
    
    private static Action pokerBonusArrowsAction = null;
    
    /**
     * Guards rateGame against a second tap while its delayed rate screen is pending. It is cleared
     * at the start and set back once the screen is shown or the network check fails.
     */
    private static boolean buttonRateGameActive = true;
    
    /**
     * Lowers the bet back to the one used at the first deal if it was raised since; a lower or
     * equal bet is kept. dealFirstTime records firstDealBetIndex, so the value compared here comes
     * from the latest first deal.
     */
    public static void setBetAsWasInFirstDeal() {
        if(Data.data.currentBetIndex > Data.data.firstDealBetIndex) {
            Data.data.currentBetIndex = Data.data.firstDealBetIndex;
            setBetByCurrentBetIndex();
        }
    }
    
    public static void creditToWallet() {
        // Adds the full credit to the wallet before zeroing the credit; the reverse order would
        // lose the amount.
        addToWallet(Data.data.credit);
        setCredit(0);
    }
    
    public static void walletToCredit() {
        // Takes one unit from the wallet, but subtractFromWallet clips it to what the wallet
        // holds. With a unit of 100 and a wallet of 30, 30 moves to credit and the wallet ends at
        // 0.
        long sum = Data.data.getWalletToCreditOneUnit();
        sum = subtractFromWallet(sum);
        addToCredit(sum);
    }
    
    public static void setBetByCurrentBetIndex() {
        // Redraws the bet box and the paytable for the bet at currentBetIndex, so the index must
        // already be set.
        OM.betBox.draw();
        OM.paytable.drawByBet();
    }
    
    public static void setCredit(long credit) {
        Data.data.credit = credit;
        OM.creditBox.drawByData();
    }
    
    /**
     * Doubles the win sum for a right gamble guess, so 40 becomes 80.
     */
    public static void setWinSumAsDouble() {
        setWinSum(Data.data.win * 2);
    }
    
    public static void setWinSum(long sum) {
        Data.data.win = sum;
        OM.winBox.drawByData();
    }
    
    public static void addToWinSum(long sum) {
        setWinSum(Data.data.win + sum);
    }
    
    public static void decrementCreditAboutBet() {
        // When the credit can't cover the bet, the bet is first cut to the largest entry of
        // betsArray not above the credit, and then subtracted. With bets 1, 2, 5, 10, a credit of
        // 7 and a bet of 10, the bet becomes 5 and the credit 2.
        if(Data.data.credit < Data.data.betsArray[Data.data.currentBetIndex]) {
            setBetToMax(Data.data.credit);
        }
        setCredit(Data.data.credit - Data.data.betsArray[Data.data.currentBetIndex]);
    }
    
    public static void setBetToMax(long max) {
        // Scans betsArray from its last entry down and stops at the first one not above max, which
        // is the largest fitting bet if the array ascends. If none fits, currentBetIndex stays as
        // it was. Only the bet box is redrawn here, not the paytable.
        for(int i = Data.data.betsArray.length - 1; i >= 0; i--) {
             if(Data.data.betsArray[i] <= max) {
                 Data.data.currentBetIndex = i;
                 OM.betBox.draw();
                 break;
             }
        }
    }
    
    public static void addToCredit(long sum) {
        setCredit(Data.data.credit + sum);
    }
    
    public static void addToWallet(long sum) {
        setWallet(Data.data.wallet + sum);
    }
    
    public static long subtractFromWallet(long sum) {
        // Returns the amount actually taken: the full sum when the wallet covers it, or else the
        // whole wallet, which is then set to 0. Callers should add this result, not the requested
        // sum.
        if(sum <= Data.data.wallet) {
            setWallet(Data.data.wallet - sum);
        } else {
            sum = Data.data.wallet;
            setWallet(0);
        }
        return sum;
    }

    public static void setWallet(long sum) {
        Data.data.wallet = sum;
        OM.buttonsPanelPlay.walletBox.drawByData();
    }

    public static void deal() {
        // A press starts a new hand from READY_TO_PLAY, DEALT_1 or DEALT_2, and draws replacements
        // from HELD. In any other state, such as while shuffling, dealing or gambling, the press
        // does nothing.
        if(Data.data.gameState == GameState.READY_TO_PLAY 
                || Data.data.gameState == GameState.DEALT_1 
                || Data.data.gameState == GameState.DEALT_2) {
            shuffleAndDeal();
        } else if(Data.data.gameState == GameState.HELD) {
            dealSecondTime();
        }
    }
    
    public static void runShuffleAction() {
        // Sets SHUFFLING first, so deal() ignores presses until the animation's last step hands
        // control to dealFirstTime.
        Data.data.gameState = GameState.SHUFFLING;
        OM.infoText.show(InfoText.TEXT_SHUFFLING);
        OM.cards.resetCardsForPlay();
        // Every card uses the y of the first place; only x and z order change during the shuffle.
        float y = OM.cards.cardPlaces[0].getY();
        // Home x positions and z indices are captured before any action runs, so the closures can
        // put each card back after the actions have moved it.
        final float[] originals = {
            OM.cards.cardPlaces[0].getX(),
            OM.cards.cardPlaces[1].getX(),
            OM.cards.cardPlaces[2].getX(),
            OM.cards.cardPlaces[3].getX(),
            OM.cards.cardPlaces[4].getX()
        };
        final int[] originalZPositions = {
            OM.cards.cardPlaces[0].getZIndex(),
            OM.cards.cardPlaces[1].getZIndex(),
            OM.cards.cardPlaces[2].getZIndex(),
            OM.cards.cardPlaces[3].getZIndex(),
            OM.cards.cardPlaces[4].getZIndex()
        };
        
        // Each card gathers at the middle place's x over dur, jiggles 12 times at 0.05 s each, and
        // moves home over dur. That gives 0.2 + 0.6 + 0.2 = 1.0 s of movement for every card.
        float dur = 0.2f;
        float x = originals[2];
        for(int i = 0; i < OM.cards.cardPlaces.length; i++) {
            final int finali = i;
            Action moveBack = Actions.moveTo(originals[i], y, dur);
            SequenceAction seq = Actions.sequence();
            ParallelAction pa = Actions.parallel();
            // Sounds are added only to card 0's sequence, so each sound plays once for the group
            // rather than five times.
            if (i == 0) {
                pa.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
            }
            pa.addAction(Actions.moveTo(x, y, dur));
            seq.addAction(pa);
            int actZpos = OM.cards.cardPlaces[i].getZIndex();
            // Each jiggle lowers the card's z index by one and wraps below the first place's
            // original index to the last place's. With indices 3 to 7, a card at 5 goes 4, 3, 7,
            // 6, 5 and so on.
            for(int ii = 0; ii < 12; ii++) {
                actZpos--;
                if(actZpos < originalZPositions[0]) {
                    actZpos = originalZPositions[4];
                }
                final int newZpos = actZpos;
                ParallelAction parallel = Actions.parallel();
                if(i == 0 && ii == 0) {
                    parallel.addAction(SoundPlayer.playAction(Asset.mfx_cards_shuffle));
                }
                // The z change runs as an action, so it happens at its step in the sequence and
                // not when the sequence is built.
                parallel.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.cards.cardPlaces[finali].setZIndex(newZpos);
                    } 
                }));
                // Each jiggle moves the card to a fresh random x around the middle place in 0.05
                // s.
                parallel.addAction(Actions.moveTo(getRandomX(originals[2]), y, 0.05f));
                seq.addAction(parallel);
            }
            ParallelAction para = Actions.parallel();
            if (i == 0) {
                para.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
            }
            para.addAction(moveBack);
            seq.addAction(para);
            
            // Only card 0 gets the finishing step. It restores all z indices, turns the whole
            // cards-left display on for the fresh deck and starts the first deal.
            if(i == 0) {
                seq.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < OM.cards.cardPlaces.length; i++) {
                            OM.cards.cardPlaces[i].setZIndex(originalZPositions[i]);
                        }
                        OM.cardsLeft.allTurnOn();
                        dealFirstTime();
                    } 
                }));
            }
            // Each sequence goes on its own card place, so the five sequences run side by side.
            OM.cards.cardPlaces[i].addAction(seq);
        }
    }

    /**
     * Returns an x near center, offset by Rand.nextFloat(40) minus 20, so a value from 0 to 40
     * lands within 20 units either side.
     */
    public static float getRandomX(float center) {
        return Rand.nextFloat(40) + center - 20;
    }
    
    public static void shuffleAndDeal() {
        // The shuffle animation plays only when the deck reports that it must be shuffled;
        // otherwise the hand is dealt at once from the current deck.
        if(Data.data.cardsPackage.mustShuffle()) {
            Data.data.cardsPackage.shuffle();
            runShuffleAction();
        } else {
            dealFirstTime();
        }
    }
    
    public static void dealFirstTime() {
        // Resets holds and win checks, and records the bet used for this deal, which
        // setBetAsWasInFirstDeal later restores.
        Data.data.gameState = GameState.DEALING_1;
        Data.data.heldInfo.unholdAll();
        Data.data.firstDealBetIndex = Data.data.currentBetIndex;
        WinChecker.resetAll();
        OM.infoText.show(InfoText.TEXT_DEALING_CARDS_1);
        OM.paytable.hideWin();
        OM.cards.resetCardsForPlay();
        SequenceAction mainSequence = Actions.sequence();
        mainSequence.addAction(Actions.delay(waitAfterClick));
        // Cards are taken from the deck inside each runnable, so they come off the deck as the
        // sequence plays, not when it is built. At speed 0 the hand takes 0.33 + 4 × 0.2 + 0.1 =
        // 1.23 s before DEALT_1 is set.
        float wait = firstDealSpeeds[Data.data.settingsSpeed];
        for(final CardPlace cardPlace : OM.cards.cardPlaces) {
            ParallelAction parallel = Actions.parallel();
            // Each place plays the card sound for its own position index.
            parallel.addAction(SoundPlayer.playAction(Asset.mfxCard.get(cardPlace.positionIndex)));
            parallel.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    CardInfo nextCardInfo = Data.data.cardsPackage.next();
                    cardPlace.setCardInfo(nextCardInfo);
                    OM.cardsLeft.turnOff(nextCardInfo);
                }
            }));
            // Places 0 to 3 wait the speed pause; the last place waits a fixed 0.1 s before the
            // closing step.
            if(cardPlace.positionIndex < 4) {
                parallel.addAction(Actions.delay(wait));
            } else {
                parallel.addAction(Actions.delay(0.1f));
            }
            mainSequence.addAction(parallel);
        }
        mainSequence.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                // DEALT_1 is set before autohold, so a deal press is valid again when no autohold
                // sequence follows.
                Data.data.gameState = GameState.DEALT_1;
                autohold();
            }
        }));
        OM.actionRunner.addAction(mainSequence);
    } 

    public static void autohold() {
        // Asks WinChecker for a chance in the dealt hand. If there is one and the autohold setting
        // is on, the suggested positions are toggled one by one and the game moves to HELD with
        // the button set to Draw. Otherwise the state stays DEALT_1 and the button is set to Deal.
        WinChecker.checkChance(false);
        if(WinChecker.isChance() && Data.data.settingsAutohold) {
            Data.data.gameState = GameState.AUTOHOLD;
            OM.infoText.show(InfoText.TEXT_AUTOHOLDING);
            SequenceAction mainSequence = Actions.sequence();
            float wait = autoholdSpeeds[Data.data.settingsSpeed];
            int posIndex = 1;
            for(final int pos : WinChecker.getPositions()) {
                ParallelAction parallel = Actions.parallel();
                parallel.addAction(SoundPlayer.playAction(Asset.mfx_hold));
                parallel.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // toggleHeld returns the place's new state, and heldInfo is set to match,
                        // so the second deal replaces exactly the cards shown as not held.
                        boolean held = OM.cards.cardPlaces[pos].toggleHeld();
                        Data.data.heldInfo.setHeld(pos, held);
                    } 
                }));
                // posIndex counts from 1, so every position but the last waits the speed pause and
                // the last waits 0.1 s. Three positions at speed 1 take 0.12 + 0.12 + 0.1 s.
                if(posIndex < WinChecker.getPositions().length) {
                    parallel.addAction(Actions.delay(wait));
                } else {
                    parallel.addAction(Actions.delay(0.1f)); 
                }
                posIndex++;
                mainSequence.addAction(parallel);
            }
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    Data.data.gameState = GameState.HELD;
                    OM.paytable.showChance();
                    setButtonAsDraw();
                    OM.buttonsPanelPlay.allToNormal();
                    // The bet buttons are turned off after allToNormal, so the bet can't change
                    // while cards are held for the draw.
                    OM.buttonsPanelPlay.betUp.setState(ButtonState.OFF);
                    OM.buttonsPanelPlay.betDown.setState(ButtonState.OFF);
                    OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
                    // Both branches end with showIdleScene, which acts only when the credit is 0
                    // or less.
                    showIdleScene();
                }
            }));
            OM.actionRunner.addAction(mainSequence);
        } else {
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToNormal();
            OM.infoText.show(InfoText.TEXT_HOLD_OR_DEAL, true); 
            showIdleScene();
        }
    }
    
    public static void dealSecondTime() {
        // Enters DEALING_2 so presses are ignored, then clears only the places that are not held
        // before refilling them.
        Data.data.gameState = GameState.DEALING_2;
        OM.infoText.show(InfoText.TEXT_DEALING_CARDS_2);
        OM.cards.resetNotHoldedCards();
        SequenceAction mainSequence = Actions.sequence();
        mainSequence.addAction(Actions.delay(waitAfterClick));
        float wait = secondDealSpeeds[Data.data.settingsSpeed];
        // remainingCards counts the replacements still to come, so the last one takes a 0.20 s
        // pause instead of the speed pause. If all five cards are held, the sequence is just the
        // start delay and the closing step.
        int remainingCards = Data.data.heldInfo.getNotHeldCount(); 
        // The sound index counts replaced cards, not positions, so replacing places 1 and 3 plays
        // card sounds 0 and 1.
        int cardSoundIndex = 0;
        for(final CardPlace cardPlace : OM.cards.cardPlaces) {
            // Which places get new cards is fixed from heldInfo when the sequence is built.
            if(!Data.data.heldInfo.heldInfo[cardPlace.positionIndex]) {
                ParallelAction parallel = Actions.parallel();
                parallel.addAction(SoundPlayer.playAction(Asset.mfxCard.get(cardSoundIndex++)));
                parallel.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        CardInfo next = Data.data.cardsPackage.next();
                        cardPlace.setCardInfo(next);
                        OM.cardsLeft.turnOff(next);
                    }
                }));
                if(remainingCards > 1) {
                    parallel.addAction(Actions.delay(wait));
                } else {
                    parallel.addAction(Actions.delay(0.20f));
                }
                remainingCards--;
                mainSequence.addAction(parallel);
            }
        }
        mainSequence.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                Data.data.gameState = GameState.DEALT_2;
                // All play buttons go off while wins and bonuses play out. showGambleOrPlayScene
                // turns them back on when there is no win.
                OM.buttonsPanelPlay.allToOff();
                runAllWinsActions();
            }
        }));
        OM.actionRunner.addAction(mainSequence);
    }
    
    public static void runWinAction() {
        // On a win, the winning places are marked and held, the paytable shows the hand, and the
        // full win is added. The gamble or play screen follows after the win sound's length.
        // Without a win, the bonus checks run instead.
        if(WinChecker.isWin()) {
            Data.data.gameState = GameState.WIN;
            OM.infoText.show(InfoText.TEXT_WIN + WinChecker.getWin().getTitle());
            // Win ranks up to index 6 use SoundPlayer and higher ranks use AudioPlayer. Both are
            // skipped with sound off, but the delay below still uses the win length.
            if(WinChecker.getWin().getIndex() <= 6) {
                if(Data.data.settingsSound) {
                    Asset winSound = WinChecker.getWin().getWinSound();
                    SoundPlayer.play(winSound);
                }
            } else {
                if(Data.data.settingsSound) {
                    AudioPlayer.playWinSound(WinChecker.getWin());
                }
            }
            
            float winLength = SoundPlayer.getWinLength(WinChecker.getWin());
            for(Integer pos : WinChecker.getPositions()) {
                OM.cards.cardPlaces[pos].setWin();
                Data.data.heldInfo.setHeld(OM.cards.cardPlaces[pos].positionIndex, true);
            }
            OM.paytable.showWin();
            addToWinSum(WinChecker.getWin().getFullWin());
            OM.actionRunner.addAction(Actions.delay(winLength, Actions.run(new Runnable() {
                 @Override
                 public void run() {
                     showGambleOrPlayScene();
                 }
            })));
        } else {
            runBonusAction();
        } 
    }
    
    public static void runFullBonusAction() {
        // A full bonus pays all three bonus pots into the win sum, star by star: the 99 pot first,
        // then 77, then 33.
        if(Data.data.isFullBonus()) {
            
            OM.winBox.show(0);
            Data.data.gameState = GameState.WIN;
            OM.infoText.show(InfoText.TEXT_WIN_BONUS_CHERRY);
            // Each pot is split into six equal units and a last unit that takes the remainder. A
            // sum of 100 gives units of 14 and a last unit of 100 − 6 × 14 = 16, so the seven
            // steps pay exactly 100.
            long moveUnit33 = Data.data.bonus33Sum / 7;
            long moveUnit33Last = Data.data.bonus33Sum - (6 * moveUnit33);
            long moveUnit77 = Data.data.bonus77Sum / 7;
            long moveUnit77Last = Data.data.bonus77Sum - (6 * moveUnit77);
            long moveUnit99 = Data.data.bonus99Sum / 7;
            long moveUnit99Last = Data.data.bonus99Sum - (6 * moveUnit99);
            SequenceAction finalSeq = Actions.sequence();
            // Stars are taken from index 6 down to 0. Stars 6 to 1 pay the unit, and star 0 pays
            // the last unit and zeroes the pot and its count.
            for(int i = 6; i >= 0; i--) {
                final int iholder = i;
                // This runnable only starts a 0.17 s fade on the star. The payment runs when that
                // fade ends, as part of the star's own actions, while finalSeq moves on after 0.07
                // s.
                Action move99 = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.bonus99.stars[iholder].addAction(Actions.sequence(
                                Actions.fadeOut(0.17f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundPlayer.play(Asset.mfx_coin1);
                                        if(iholder > 0) {
                                            addToWinSum(moveUnit99);
                                            Data.data.bonus99Sum = Data.data.bonus99Sum - moveUnit99;
                                            Data.data.bonus99Count = Data.data.bonus99Count - 1;
                                            // Keeps the count from going below 0 when the pot held
                                            // fewer stars than the seven steps.
                                            if(Data.data.bonus99Count < 0) {
                                                Data.data.bonus99Count = 0;
                                            }
                                        } else {
                                            addToWinSum(moveUnit99Last);
                                            Data.data.bonus99Sum = 0;
                                            Data.data.bonus99Count = 0;
                                        }
                                        OM.bonus99.drawByData();
                                    }
                                }))
                        );
                    } 
                });
                // Pairing each step with a 0.07 s delay spaces the steps, so the 21 steps of all
                // three pots take about 1.47 s.
                finalSeq.addAction(Actions.parallel(
                        move99,
                        Actions.delay(0.07f)
                ));
            }
            for(int i = 6; i >= 0; i--) {
                final int iholder = i;
                Action move77 = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.bonus77.stars[iholder].addAction(Actions.sequence(
                                Actions.fadeOut(0.17f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundPlayer.play(Asset.mfx_coin1);
                                        if(iholder > 0) {
                                            addToWinSum(moveUnit77);
                                            Data.data.bonus77Sum = Data.data.bonus77Sum - moveUnit77;
                                            Data.data.bonus77Count = Data.data.bonus77Count - 1;
                                            if(Data.data.bonus77Count < 0) {
                                                Data.data.bonus77Count = 0;
                                            }
                                        } else {
                                            addToWinSum(moveUnit77Last);
                                            Data.data.bonus77Sum = 0;
                                            Data.data.bonus77Count = 0;
                                        }
                                        OM.bonus77.drawByData();
                                    }
                                }))
                        );
                    } 
                });
                finalSeq.addAction(Actions.parallel(
                        move77,
                        Actions.delay(0.07f)
                ));
            }
            for(int i = 6; i >= 0; i--) {
                final int iholder = i;
                Action move33 = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.bonus33.stars[iholder].addAction(Actions.sequence(
                                Actions.fadeOut(0.17f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        SoundPlayer.play(Asset.mfx_coin1);
                                        if(iholder > 0) {
                                            addToWinSum(moveUnit33);
                                            Data.data.bonus33Sum = Data.data.bonus33Sum - moveUnit33;
                                            Data.data.bonus33Count = Data.data.bonus33Count - 1;
                                            if(Data.data.bonus33Count < 0) {
                                                Data.data.bonus33Count = 0;
                                            }
                                        } else {
                                            addToWinSum(moveUnit33Last);
                                            Data.data.bonus33Sum = 0;
                                            Data.data.bonus33Count = 0;
                                        }
                                        OM.bonus33.drawByData();
                                    }
                                }))
                        );
                    } 
                });
                finalSeq.addAction(Actions.parallel(
                        move33,
                        Actions.delay(0.07f)
                ));
            }
            Action lastSet = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.bonus99.drawByData();
                    OM.bonus77.drawByData();
                    OM.bonus33.drawByData();
                } 
            });
            // Waits one fade plus one step, 0.24 s, so the payments started by the last steps have
            // run before the pots are redrawn.
            finalSeq.addAction(Actions.delay(0.17f + 0.07f));
            finalSeq.addAction(lastSet);
            finalSeq.addAction(Actions.delay(0.50f));
            finalSeq.addAction(Actions.run(new Runnable() {
                 @Override
                 public void run() {
                     // When the pots held anything, the win sum is now positive, so
                     // showGambleOrPlayScene opens the gamble.
                     showGambleOrPlayScene();
                     OM.winBox.hide();
                 }
            }));
            OM.actionRunner.addAction(finalSeq);
        } else {
            // Without a full bonus, the hand ends here with whatever win sum it has.
            showGambleOrPlayScene();
        }
    }
    
    public static void runAllWinsActions() {
        // Clears the previous win display and sum, so the checks start from a zero win.
        OM.paytable.hideWin();
        setWinSum(0);
        WinChecker.checkWinsAndBonus();
        runWinAction();
    }
    
    /**
     * Builds a blink that uses instant fades as on and off switches: on, wait, sound, off, wait,
     * on, wait, off, then a fade in over baseDur. At 0.10 s the blink takes 0.4 s.
     */
    private static Action getOneBulbBlinkAndSound(float baseDur) {
        SequenceAction blinking = Actions.sequence();
        blinking.addAction(Actions.fadeIn(0f));
        blinking.addAction(Actions.delay(baseDur));
        blinking.addAction(SoundPlayer.playAction(Asset.mfx_cherry_bonus_1));
        blinking.addAction(Actions.fadeOut(0f));
        blinking.addAction(Actions.delay(baseDur));
        blinking.addAction(Actions.fadeIn(0f));
        blinking.addAction(Actions.delay(baseDur));
        blinking.addAction(Actions.fadeOut(0f));
        blinking.addAction(Actions.fadeIn(baseDur));
        return blinking;
    }

    public static void runBonusAction() {
        // At most one bonus pot is played per hand, checked in the order 33, 77, 99. Each bonus
        // routine ends by calling runFullBonusAction, and with no bonus it is called directly.
        if(WinChecker.isBonus33()) {
            runBonus33();
        } else if(WinChecker.isBonus77()) {
            runBonus77();
        } else if(WinChecker.isBonus99()) {
            runBonus99();
        } else {
            runFullBonusAction();
        }
    }
    
    public static void runBonus33() {
        // Marks the two bonus cards named by WinChecker and blinks the next star of the 33 pot.
        // Then it adds the current bet to the pot and counts one more star.
        if(WinChecker.isBonus33()) {
            OM.infoText.show(InfoText.TEXT_BONUS);
            final Action blinkingWait = Actions.delay(0.65f);
            final Action gapWait = Actions.delay(0.1f);
            SequenceAction mainSequence = Actions.sequence();
            final int iholder = WinChecker.getBonusCardIndex1();
            final int jholder = WinChecker.getBonusCardIndex2();
            RunnableAction markCardsBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    OM.cards.cardPlaces[iholder].showBonusMark();
                    OM.cards.cardPlaces[jholder].showBonusMark();
                }
            });
            Action blinkingBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The star at index bonus33Count is the one not yet lit, since the count is
                    // raised only later in addSumBlock. It starts faded out and then blinks.
                    OM.bonus33.drawStarsByCount(Data.data.bonus33Count);
                    AGSprite star = OM.bonus33.getStar(Data.data.bonus33Count);
                    star.visible();
                    star.setScale(1f);
                    star.addAction(Actions.fadeOut(0f));
                    OM.bonus33.drawSumBySum(Data.data.bonus33Sum);
                    star.addAction(getOneBulbBlinkAndSound(0.10f));
                }
            });
            // The three actions run together, so blinkingWait's 0.65 s sets how long the step
            // lasts; the blink itself uses 0.4 s of it.
            mainSequence.addAction(Actions.parallel(
                    markCardsBlock,
                    blinkingBlock,
                    blinkingWait
            ));
            Action addSumBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The pot grows by the bet from Data.data.getBet, read when this step runs.
                    Data.data.bonus33Sum = Data.data.bonus33Sum + Data.data.getBet();
                    Data.data.bonus33Count = Data.data.bonus33Count + 1;
                    OM.bonus33.drawByData();
                }
            });
            mainSequence.addAction(addSumBlock);
            Action unmarkBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                }
            });
            mainSequence.addAction(unmarkBlock);
            mainSequence.addAction(gapWait);
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    // restart resets the state of each reused action after it has run.
                    markCardsBlock.restart();
                    blinkingBlock.restart();
                    blinkingWait.restart();
                    addSumBlock.restart();
                    unmarkBlock.restart();
                    gapWait.restart();
                }
            }));
            // The extra 0.6 s pause is added only when a win sum is pending, and that is decided
            // when the sequence is built.
            if(Data.data.win > 0) {
                mainSequence.addAction(Actions.delay(0.60f));
            }
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    runFullBonusAction();
                }
            }));
            OM.bonus33.addAction(mainSequence);
        }
    }
    
    public static void runBonus77() {
        // Same steps as runBonus33, applied to the 77 pot, its stars and its sum.
        if(WinChecker.isBonus77()) {
            OM.infoText.show(InfoText.TEXT_BONUS);
            final Action blinkingWait = Actions.delay(0.65f);
            final Action gapWait = Actions.delay(0.1f);
            SequenceAction mainSequence = Actions.sequence();
            final int iholder = WinChecker.getBonusCardIndex1();
            final int jholder = WinChecker.getBonusCardIndex2();
            RunnableAction markCardsBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    OM.cards.cardPlaces[iholder].showBonusMark();
                    OM.cards.cardPlaces[jholder].showBonusMark();
                }
            });
            Action blinkingBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.bonus77.drawStarsByCount(Data.data.bonus77Count);
                    AGSprite star = OM.bonus77.getStar(Data.data.bonus77Count);
                    star.visible();
                    star.setScale(1f);
                    star.addAction(Actions.fadeOut(0f));
                    OM.bonus77.drawSumBySum(Data.data.bonus77Sum);
                    star.addAction(getOneBulbBlinkAndSound(0.10f));
                }
            });
            mainSequence.addAction(Actions.parallel(
                    markCardsBlock,
                    blinkingBlock,
                    blinkingWait
            ));
            Action addSumBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The bet is added when the step runs, and the raised count moves the next
                    // blink to the following star.
                    Data.data.bonus77Sum = Data.data.bonus77Sum + Data.data.getBet();
                    Data.data.bonus77Count = Data.data.bonus77Count + 1;
                    OM.bonus77.drawByData();
                }
            });
            mainSequence.addAction(addSumBlock);
            Action unmarkBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                }
            });
            mainSequence.addAction(unmarkBlock);
            mainSequence.addAction(gapWait);
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    markCardsBlock.restart();
                    blinkingBlock.restart();
                    blinkingWait.restart();
                    addSumBlock.restart();
                    unmarkBlock.restart();
                    gapWait.restart();
                }
            }));
            if(Data.data.win > 0) {
                mainSequence.addAction(Actions.delay(0.60f));
            }
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    runFullBonusAction();
                }
            }));
            OM.bonus77.addAction(mainSequence);
        }
    }
    
    public static void runBonus99() {
        // Same steps as runBonus33, applied to the 99 pot, its stars and its sum.
        if(WinChecker.isBonus99()) {
            OM.infoText.show(InfoText.TEXT_BONUS);
            final Action blinkingWait = Actions.delay(0.65f);
            final Action gapWait = Actions.delay(0.1f);
            SequenceAction mainSequence = Actions.sequence();
            final int iholder = WinChecker.getBonusCardIndex1();
            final int jholder = WinChecker.getBonusCardIndex2();
            RunnableAction markCardsBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    OM.cards.cardPlaces[iholder].showBonusMark();
                    OM.cards.cardPlaces[jholder].showBonusMark();
                }
            });
            Action blinkingBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.bonus99.drawStarsByCount(Data.data.bonus99Count);
                    AGSprite star = OM.bonus99.getStar(Data.data.bonus99Count);
                    star.visible();
                    star.setScale(1f);
                    star.addAction(Actions.fadeOut(0f));
                    OM.bonus99.drawSumBySum(Data.data.bonus99Sum);
                    star.addAction(getOneBulbBlinkAndSound(0.10f));
                }
            });
            mainSequence.addAction(Actions.parallel(
                    markCardsBlock,
                    blinkingBlock,
                    blinkingWait
            ));
            Action addSumBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The 99 pot grows by the current bet, and its count moves to the next star.
                    Data.data.bonus99Sum = Data.data.bonus99Sum + Data.data.getBet();
                    Data.data.bonus99Count = Data.data.bonus99Count + 1;
                    OM.bonus99.drawByData();
                }
            });
            mainSequence.addAction(addSumBlock);
            Action unmarkBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                }
            });
            mainSequence.addAction(unmarkBlock);
            mainSequence.addAction(gapWait);
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    markCardsBlock.restart();
                    blinkingBlock.restart();
                    blinkingWait.restart();
                    addSumBlock.restart();
                    unmarkBlock.restart();
                    gapWait.restart();
                }
            }));
            if(Data.data.win > 0) {
                mainSequence.addAction(Actions.delay(0.60f));
            }
            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    runFullBonusAction();
                }
            }));
            OM.bonus99.addAction(mainSequence);
        }
    }
    
    /**
     * Builds a pulse that grows to 1.3 over 2 × dur, shrinks to 0.7 over dur and settles at 1 over
     * dur / 2, which is 3.5 × dur in all.
     */
    private static Action getPokerBonusBulbAction(float dur) {
        Action scaleToMax = Actions.scaleTo(1.3f, 1.3f, dur * 2f);
        Action scaleToMinFast = Actions.scaleTo(0.7f, 0.7f, dur);
        Action scaleToNormal = Actions.scaleTo(1f, 1f, dur / 2f);
        return Actions.sequence(
                scaleToMax,
                scaleToMinFast,
                scaleToNormal
        );
    }
    
    public static void showIdleScene() {
        // Acts only when the credit is used up and the idle scene isn't already showing. The
        // current state is saved first, because showPlaySceneReadyToPlay overwrites it with
        // READY_TO_PLAY before IDLE is set.
        if(Data.data.gameState != GameState.IDLE && Data.data.credit <= 0) {
            Data.data.beforeIdleGameState = Data.data.gameState;
            showPlaySceneReadyToPlay();
            Data.data.gameState = GameState.IDLE;
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToOff();
            // Insert coins is the only play button left on in IDLE.
            OM.buttonsPanelPlay.insertCoins.setState(ButtonState.NORMAL);
            OM.infoText.show(InfoText.TEXT_INSERT_COINS, true);
            OM.creditBox.startNoCreditAnimation();
        }
    }
    
    public static void hideIdleScene() {
        // Leaves IDLE by restoring the saved state, and resets the saved slot to READY_TO_PLAY for
        // the next time.
        if(Data.data.gameState == GameState.IDLE) {
            OM.creditBox.stopNoCreditAnimation();
            Data.data.gameState = Data.data.beforeIdleGameState;
            Data.data.beforeIdleGameState = GameState.READY_TO_PLAY;
            // The button and prompt follow the restored state: Draw for HELD, Deal with the hold
            // prompt for DEALT_1, and Deal with the bet prompt otherwise.
            if(Data.data.gameState == GameState.HELD) {
                setButtonAsDraw();
                OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
            } else {
                setButtonAsDeal();
                if(Data.data.gameState == GameState.DEALT_1) {
                    OM.infoText.show(InfoText.TEXT_HOLD_OR_DEAL, true);
                } else {
                    OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
                }
            }

            // A hand interrupted at DEALT_1 or HELD gets its cards back, along with the chance
            // display if WinChecker still has one. Any other state reshuffles and flags the deck,
            // so the next deal plays the shuffle animation.
            if(Data.data.gameState == GameState.DEALT_1
                    || Data.data.gameState == GameState.HELD) {
                OM.cards.setAsBeforeIdle();
                if(WinChecker.isChance()) {
                    OM.paytable.showChance();    
                }
            } else {
                Data.data.cardsPackage.shuffle();
                Data.data.cardsPackage.setAsMustShuffle();
                OM.cardsLeft.allTurnOn();
            }
        }
    }
    
    public static void showPlaySceneReadyToPlay() {
        // Sets READY_TO_PLAY and a zero win, and swaps the gamble-screen elements for their
        // play-screen counterparts; showGambleOrPlayScene does the reverse.
        Data.data.gameState = GameState.READY_TO_PLAY;
        Data.data.win = 0;
        OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
        OM.backgroundPlay.visible();
        OM.backgroundGamble.invisible();
        OM.buttonsPanelPlay.visible();
        OM.buttonsPanelPlay.allToNormal();
        OM.buttonsPanelGamble.allToOff();
        OM.buttonsPanelGamble.invisible();
        setButtonAsDeal();
        OM.cards.resetCardsForPlay();
        OM.paytable.visible();
        OM.paytable.hideWin();
        OM.cardsLeft.visible();
        OM.bonus33.visible();
        OM.bonus77.visible();
        OM.bonus99.visible();
        OM.lastDealtCards.invisible();
        OM.lastDealtCards.stopQuestionMarkAnime();
        OM.doubleOrZero.invisible();
        OM.doubleOrZero.stopAllAnime();
        OM.remaining.invisible();
        AudioPlayer.stopWinSound();
    }
    
    public static void showGambleOrPlayScene() {
        // A zero win leaves the player on the play screen ready to deal, and showIdleScene then
        // takes over if the credit is gone.
        if(Data.data.win <= 0) {
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToNormal();
            OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
            showIdleScene();
        } else {
            AudioPlayer.stopWinSound();
            // Coins and bonuses are saved at the point the gamble opens, with the win already in
            // Data.data.
            PersistenceManager.saveAllCoins();
            PersistenceManager.saveAllBonuses();
            Data.data.gameState = GameState.GAMBLE;
            Data.data.gambleIndex = 0;
            // winCounter counts the gambles opened, and showRateDialogIfConditions tests it.
            Data.data.winCounter++;
            OM.paytable.clearActions();
            OM.infoText.show(InfoText.TEXT_GAMBLE, true);
            OM.backgroundPlay.invisible();
            OM.backgroundGamble.visible();
            OM.buttonsPanelPlay.allToOff();
            OM.buttonsPanelPlay.invisible();
            OM.buttonsPanelGamble.visible();
            OM.buttonsPanelGamble.allToNormal();
            // With a win of 1, half would be 1 / 2 = 0 in integer division, so the half button is
            // turned off.
            if(Data.data.win == 1) {
                OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
            }
            OM.cards.resetCardsForGambleByIndex();
            OM.paytable.invisible();
            OM.cardsLeft.invisible();
            OM.bonus33.invisible();
            OM.bonus77.invisible();
            OM.bonus99.invisible();
            OM.lastDealtCards.visible();
            OM.lastDealtCards.drawByDataWithQuestionMark();
            OM.doubleOrZero.visible();
            OM.doubleOrZero.startWaitAnime();
            OM.remaining.visible();
            OM.remaining.drawByData();
            
            AudioPlayer.playGambleWait(1);
        }
    }
    
    public static void runTakeWinActionHalf() {
        // Moves half the win, rounded down, to credit, so a win of 7 moves 3 and leaves 4. The
        // completion turns the half button off once the win is 1 or less.
        Action completion = Actions.run(new Runnable() {
            @Override
            public void run() {
                OM.buttonsPanelGamble.allToNormal();
                if(Data.data.win <= 1) {
                    OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
                }
                PersistenceManager.saveAllCoins();
            } 
        });
        OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win / 2), completion));
    }
    
    public static void runTakeWinActionAll() {
        // Animations stop before the transfer starts. The completion then adds whatever win is
        // left, clears it and returns to the play screen.
        OM.doubleOrZero.stopAllAnime();
        OM.cards.stopAllStarsAnimation();
        OM.cards.stopQuestionMarkAnime();
        OM.lastDealtCards.stopQuestionMarkAnime();
        Action completion = Actions.run(new Runnable() {
            @Override
            public void run() {
                addToCredit(Data.data.win);
                setWinSum(0);
                OM.paytable.hideWin();
                OM.cards.stopAllStarsAnimation();
                Data.data.gambleIndex = 0;
                showPlaySceneReadyToPlay();
                showRateDialogIfConditions();
                PersistenceManager.saveAllCoins();
                AudioPlayer.stopGambleWait();
                AudioPlayer.stopGambleSuperLucky();
            } 
        });
        OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win), completion));
    }
    
    public static void showRateDialogIfConditions() {
        // A positive DebugHelper.rateGameTest shows the dialog every that many wins. Otherwise,
        // until the game is rated, the dialog shows at every 50th win (50, 100, 150 and so on) and
        // at every win after 500.
        if(DebugHelper.rateGameTest > 0 && Data.data.winCounter % DebugHelper.rateGameTest == 0) {
            OM.dialogRate.show();
        }
        if(!Data.data.wasRated && (Data.data.winCounter % 50 == 0 || Data.data.winCounter > 500)) {
            OM.dialogRate.show();
        }
    }
    
    public static Action takeWin(long sum) {
        long takeSum = sum;
        // Builds, but doesn't start, a sequence that moves sum from win to credit in coin steps,
        // with each step's amount fixed when built. The first step is the bet one below the
        // current one, or the current bet at index 0.
        long oneSum = Data.data.getBet();
        if(Data.data.currentBetIndex > 0) {
            oneSum = Data.data.betsArray[Data.data.currentBetIndex - 1];
        }
        int takeWinCounter = 0;
        float wait = 0.07f;
        float waitPlus = 0.002f;
        SequenceAction sequence = Actions.sequence();
        // The step doubles every fourth step and is capped at the remainder. With a step of 5 and
        // a sum of 50 the steps are 5, 5, 5, 5, then 10, 10, 10, which is 50 in seven steps. A sum
        // of 0 gives an empty sequence.
        while(takeSum > 0) {
            if(takeWinCounter > 0 && takeWinCounter % 4 == 0) {
                oneSum = oneSum * 2;
            }
            if(oneSum > takeSum) {
                oneSum = takeSum;
            }
            takeSum = takeSum - oneSum;
            final long oneSumToRemove = oneSum;
            Action block = Actions.run(new Runnable() {
                @Override
                public void run() {
                    addToCredit(oneSumToRemove);
                    setWinSum(Data.data.win - oneSumToRemove);
                    OM.doubleOrZero.drawWinSumByData();
                    SoundPlayer.play(Asset.mfx_coin1);
                }
            });
            // Each step waits 0.002 s longer than the one before, starting at 0.072 s, so the coin
            // sounds slow a little as the transfer goes on.
            wait = wait + waitPlus;
            sequence.addAction(Actions.parallel(
                    block,
                    Actions.delay(wait)
            ));
            takeWinCounter++;
        }   
        return sequence;
    }
    
    public static void rateGame() {
        if(buttonRateGameActive) {
            // The flag turns off before any other work, so a second tap can't run this again until
            // it is turned back on.
            buttonRateGameActive = false;
            if(G.networkUtils.isConnectedToNetwork()) {
                OM.dialogRate.hide();
                SoundPlayer.play(Asset.mfx_click);
                // wasRated is set and saved before the reward is queued, because addCoinsForRating
                // checks it.
                Data.data.wasRated = true;
                PersistenceManager.saveAllToUserDefaults();
                addCoinsForRating();
                OM.actionRunner.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        G.rateGameUtils.showRateGame();
                        buttonRateGameActive = true;
                    }
                })));
            } else {
                // When offline, only a toast shows and the button is active again at once.
                ToastUtils.show(ToastUtils.CHECK_NETWORK_RATE_LATER);
                buttonRateGameActive = true;
            }
        }
    }

    public static void addCoinsForRating() {
        // The reward is paid once: wasRatedRewardAdded is set when the delayed step runs, and
        // after that this check blocks later calls.
        if(Data.data.wasRated && !Data.data.wasRatedRewardAdded) {
            // The coins arrive 1 s later; then the coins and flags are saved and the settings
            // dialog is redrawn to show them.
            OM.actionRunner.addAction(Actions.delay(1f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    addToWallet(Data.data.coinsForRating);
                    Data.data.wasRatedRewardAdded = true;
                    ToastUtils.show(ToastUtils.COINS_FOR_RATE);
                    PersistenceManager.saveAllCoins();
                    PersistenceManager.saveAllToUserDefaults();
                    OM.dialogSettings.drawByData();
                }
            })));
        }
    }
    
    public static void setButtonAsDeal() {
        OM.buttonsPanelPlay.deal.setAsDeal();
    }
    
    public static void setButtonAsDraw() {
        OM.buttonsPanelPlay.deal.setAsDraw();
    }

    public static long getSecondsToFreeCoins() {
        // The milliseconds left are lastRewardDate plus the interval minus now, divided by 1000
        // toward zero. So 90,500 ms gives 90, and 500 ms gives 0, which already makes
        // freeCoinsAvailable true. A positive DebugHelper interval replaces the normal one.
        Date now = new Date();
        long diff;
        if (DebugHelper.fasterFreeCoinsIntervalInMillis > 0) {
            diff = Data.data.lastRewardDate.getTime() + DebugHelper.fasterFreeCoinsIntervalInMillis - now.getTime();
        } else {
            diff = Data.data.lastRewardDate.getTime() + Data.data.freeCoinsIntervalInMillis - now.getTime();
        }
        return (diff / 1000);
    }
    
    public static boolean freeCoinsAvailable() {
        return (getSecondsToFreeCoins() <= 0);
    }

    public static void setFreeCoinsNotification() {
        // With notifications on, this schedules one for the seconds left, cast to int; with them
        // off, it cancels all notifications.
        if(Data.data.settingsNotifications) {
            NotifyUtils.addNotifyAboutFreeCoins((int) getSecondsToFreeCoins());
        } else {
            NotifyUtils.cancelAll();
        }
    }

    /**
     * The gamble's guess on the hidden card from the deck: high is 9 to ace, low 2 to 8, and the
     * joker is right either way. A right guess doubles the win, a wrong one loses it.
     */
    public static void guess(boolean high) {
        // Ignored outside the gamble, or after five right guesses, when only taking the win is
        // left.
        if (Data.data.gameState != GameState.GAMBLE || Data.data.gambleIndex >= 5) {
            return;
        }
        // The buttons stay off until the result's delayed step or the fifth-guess branch turns
        // them back on.
        OM.buttonsPanelGamble.allToOff();
        OM.cards.stopQuestionMarkAnime();
        // The gamble draws from the same deck as the hands, and reshuffles it here when needed.
        if (Data.data.cardsPackage.mustShuffle()) {
            Data.data.cardsPackage.shuffle();
            OM.cardsLeft.allTurnOn();
        }
        CardInfo card = Data.data.cardsPackage.next();
        OM.cardsLeft.turnOff(card);
        // The card shows in the place numbered by gambleIndex, so five right guesses fill places 0
        // to 4.
        OM.cards.cardPlaces[Data.data.gambleIndex].setCardInfo(card);
        if (card.isJoker() || (card.getWeight() >= 9) == high) {
            setWinSumAsDouble();
            Data.data.gambleIndex++;
            SoundPlayer.play(Asset.mfx_coin1);
            OM.remaining.drawByData();
            PersistenceManager.saveAllCoins();
            // After five right guesses the win has doubled five times, to 32 times its start, so
            // 10 becomes 320. The buttons come back on, but guess now returns early.
            if (Data.data.gambleIndex >= 5) {
                OM.infoText.show(InfoText.TEXT_GUESS_RIGHT_5_TIMES, true);
                OM.doubleOrZero.startSuperLuckyAnime();
                OM.doubleOrZero.drawWinSumByData();
                AudioPlayer.stopGambleWait();
                AudioPlayer.playGambleSuperLucky();
                OM.buttonsPanelGamble.allToNormal();
            } else {
                OM.infoText.show(InfoText.TEXT_GUESS_RIGHT);
                OM.doubleOrZero.startGuessAnime(true, Data.data.gambleIndex);
                // The next hidden card waits for the guess animation, 0.9 s and 0.4 s more a guess.
                OM.actionRunner.addAction(Actions.delay(1f + Data.data.gambleIndex * 0.4f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Resets the places for the next hidden card and brings back the gamble
                        // prompt and waiting animation.
                        OM.infoText.show(InfoText.TEXT_GAMBLE, true);
                        OM.cards.resetCardsForGambleByIndex();
                        OM.doubleOrZero.startWaitAnime();
                        OM.buttonsPanelGamble.allToNormal();
                    }
                })));
            }
        } else {
            // A wrong guess zeroes the win and saves it at once. After 1.5 s the play screen
            // returns, and showIdleScene follows in case the credit is gone.
            setWinSum(0);
            PersistenceManager.saveAllCoins();
            OM.infoText.show(InfoText.TEXT_GUESS_WRONG);
            OM.doubleOrZero.startGuessAnime(false, Data.data.gambleIndex);
            OM.actionRunner.addAction(Actions.delay(1.5f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    AudioPlayer.stopGambleWait();
                    Data.data.gambleIndex = 0;
                    showPlaySceneReadyToPlay();
                    showIdleScene();
                }
            })));
        }
    }
}
