// Small replacement of BadgeView (q.rorbin.badgeview), written for this project.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over the corner of a target view. */
public interface Badge {

    /** Puts the badge over the target view (the target gets wrapped in a container). */
    Badge bindTarget(View targetView);

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    /** Distance from the target's top-right corner; in dp when isDpValue, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** In sp when isSpValue, else px. */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);
}
