/*
 * Spawns twinkling stars one after another at random slots along the title. After a random pause,
 * each star starts the next one, so a single startAnimation call sets off a chain that runs until
 * stopAnimation. Stars overlap in time, and each removes itself once all its own actions end.
 */
package sk.garnorio.games.pokermachine.objects.title;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.Point;
import sk.garnorio.games.pokermachine.utils.Rand;

public class TitleStars extends AGGroup {

    /**
     * Star centres relative to the group; startAnimation picks one uniformly each time, so the
     * same slot can repeat.
     */
    private Point[] pos = new Point[] {
            new Point(32, 5),
            new Point(79, 5),
            new Point(109, 5),
            new Point(144, 5),
            new Point(181, 5),
            new Point(199, 5),
            new Point(266, 5),
            new Point(283, 5),
            new Point(333, 5),
            new Point(357, 5),
            new Point(392, 5),
            new Point(422, 5),
    };


    public TitleStars() {
        this.setPosition(153, 1307);
    }

    public void startAnimation() {
        int rand = Rand.random.nextInt(this.pos.length);
        this.startStar(this.pos[rand].getX(), this.pos[rand].getY());
    }

    public void stopAnimation() {
        this.clearActions();
        // each star's own actions start the next star, so the stars go too
        this.clearChildren();
    }

    private void startStar(float x, float y) {

        AGSprite star = new AGSprite(Asset.gfx_mini_star);
        // An align value of 1 is Align.center in libGDX, so the point marks the star's middle.
        star.setPosition(x, y, 1);
        star.setOrigin(Align.center);
        star.setScale(0);
        star.addAction(Actions.alpha(0));
        star.rotateBy(Rand.random.nextFloat() * 360f);
        addActor(star);


        float upTime = 0.2f;
        float downTime = 2;

        // One full turn over 5 to 15 s; it outlasts the 2.2 s fade and the 3 s maximum pause, so
        // it decides when the star is removed.
        Action rot = Actions.rotateBy(360, Rand.random.nextFloat() * 10 + 5);
        Action max = Actions.scaleTo(1, 1, upTime);
        Action min = Actions.scaleTo(0.2f, 0.2f, downTime);
        Action fin = Actions.fadeIn(upTime);
        Action out = Actions.fadeOut(downTime);
        Action zeroToMax = Actions.parallel(max, fin);
        Action maxToZero = Actions.parallel(min, out);
        // The star grows to full size while fading in over 0.2 s, then shrinks to 20% while fading
        // out over 2 s, so it is invisible after 2.2 s.
        Action zeroToMaxToZero = Actions.sequence(zeroToMax, maxToZero);
        // after a random pause the next star is started
        float delayTime = 0.1f + Rand.random.nextFloat() * 2.9f;
        // Example: a random 0.5 gives 0.1 + 1.45 = 1.55 s before the next star; the range is 0.1
        // to 3.0 s, so several stars can be visible at once.
        Action delay = Actions.delay(delayTime);
        Action runNext = Actions.run(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
        Action remove = Actions.run(new Runnable() {
            @Override
            public void run() {
                // the star leaves the group once its animation has ended
                star.addAction(Actions.after(Actions.removeActor()));
            }
        });
        // The next star starts first; Actions.after then waits for the still-running rotation, so
        // this star leaves the group only when finalAnime completes.
        Action waitAndRunNext = Actions.sequence(delay, runNext, remove);
        Action finalAnime = Actions.parallel(rot, zeroToMaxToZero, waitAndRunNext);

        star.addAction(finalAnime);

    }
}
