/*
 * Row view for a combo list. setText stores a per-row background color and row height. onDraw
 * paints that color only when the row is neither selected nor pressed. onMeasure keeps the
 * measured width but forces the height to the stored row height.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.ItemView;
import fr.pcsoft.wdjava.ui.utils.Metrics;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;
import fr.pcsoft.wdjava.ui.text.TextUtils2;
import fr.pcsoft.wdjava.ui.style.TextStyle;

class ComboItemView extends TextView implements ItemView {
	private int		itemHeight	= 48;
	private int		backColor	= Color.WHITE;
	final WDCombo	combo;
	protected int	alignment	= -1;

	public ComboItemView(final WDCombo combo, final Context context) {
		super(context);
		this.combo = combo;
		setPadding(Metrics.paddingLeft, 0, Metrics.paddingRight, 0);
		// The view's own background stays transparent so the stored color, painted in onDraw, can
		// be left out and let pressed or selected states behind the row show.
		setBackgroundColor(Color.TRANSPARENT);
		ViewUtils.applyFlags(this, 0x01);
	}

	@Override
	public TextView getView() {
		return this;
	}

	@Override
	public final void setAlignment(final int alignment) {
		this.alignment = alignment;
	}

	@Override
	public void setText(final String text, final int textColor, final int backColor, final TextStyle style, final int itemHeight) {
		setTextColor(textColor);
		style.apply(this);
		this.itemHeight = itemHeight;
		TextUtils2.setText(this, text);
		this.backColor = backColor;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		if (!isSelected() && !isPressed())
			canvas.drawColor(backColor);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height is 48 until setText supplies one.
		setMeasuredDimension(getMeasuredWidth(), itemHeight);
	}
}
