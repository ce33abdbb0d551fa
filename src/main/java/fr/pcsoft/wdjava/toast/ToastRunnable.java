/*
 * Shows an Android Toast when run, so it must run on a thread that may create views. The message
 * has each NEWLINE_TOKEN replaced by a line break. A duration code of 1 gives Toast.LENGTH_LONG
 * and any other value gives LENGTH_SHORT. Vertical and horizontal codes pick the position: 0 is
 * top or left, 2 is bottom or right, and anything else centers on that axis with its offset set to
 * zero.
 */
package fr.pcsoft.wdjava.toast;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.util.StringUtils;

final class ToastRunnable implements Runnable
{
	private static final String NEWLINE_TOKEN=decode(unmask(""));
	final String	message;
	final int		duration;
	final int		vertical;
	final int		horizontal;
	
	ToastRunnable(String message, int duration, int vertical, int horizontal)
	{
		this.message=message;
		this.duration=duration;
		this.vertical=vertical;
		this.horizontal=horizontal;
	}

	private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            cArr[i] = (char) (cArr[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 13 : 44 : 1 : 53 : 60));
        }
        return new String(cArr).intern();
    }

    private static char[] unmask(String s) {
        char[] toCharArray = s.toCharArray();
        if (toCharArray.length == 1) {
            toCharArray[0] = (char) (toCharArray[0] ^ 13);
        }
        return toCharArray;
    }

	@Override
	public void run()
	{
		int horizontalGravity=Gravity.CENTER_HORIZONTAL;
		// For example, duration 1 passes 1 (LENGTH_LONG), while duration 0 or 3 passes 0
		// (LENGTH_SHORT).
		Toast	laTOAST=Toast.makeText(WDAppManager.getContext(),StringUtils.replace(message,NEWLINE_TOKEN,"\n"),(duration==1)?1:0);
		
		// The Toast's default offsets are kept for the edge positions, so a toast placed top,
		// bottom, left or right keeps the platform's default spacing.
		int xOffset = laTOAST.getXOffset();
		int yOffset = laTOAST.getYOffset();
		
		int verticalGravity=0;
		switch( vertical )
		{
			case 0 :
				verticalGravity=Gravity.TOP;
				break;
			case 2:
				verticalGravity=Gravity.BOTTOM;
				break;
			case 1:
			// Any code other than 0 or 2, for example 5, is treated as centered. The zero offset
			// keeps the toast exactly at the vertical center.
			default :
				verticalGravity=Gravity.CENTER_VERTICAL;
				yOffset=0;
				break;
		}
		
		switch( horizontal )
		{
			case 0 :
				horizontalGravity=Gravity.LEFT;
				break;
			case 2:
				horizontalGravity=Gravity.RIGHT;
				break;
			case 1:
			default :
				// horizontalGravity keeps its initial CENTER_HORIZONTAL here, and only the x
				// offset is cleared.
				xOffset=0;
				break;
		}
		
		// Each mask keeps only its own axis's bits before the two are combined. For example,
		// horizontal 0 with vertical 2 gives LEFT|BOTTOM with the default offsets.
		laTOAST.setGravity(horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK | verticalGravity & Gravity.VERTICAL_GRAVITY_MASK, xOffset, yOffset);
		laTOAST.show();
	}

}
