/*
 * Walks the model tree and draws it on an Android canvas, either recorded into a Picture at the
 * image's own size or stretched onto a bitmap. Each element gets a clone of its parent's paint
 * state with its own style applied, and the canvas is saved and restored around it, so nothing set
 * for one element leaks to its siblings. Shapes become Paths, a use draws its target shifted, and
 * text is written in runs through a sink, measured first when it is not start-anchored.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws an image of the model on a canvas: groups with their transforms, shapes, paths and text,
 * filled and stroked as their style says. Lengths are in pixels at 96 dpi (CSS).
 */
final class SvgRenderer {
	static final float DPI = 96f;

	Canvas canvas;
	PaintState paintState;
	private final SvgImage image;
	private final RectF viewport;

	private SvgRenderer(SvgImage image, Canvas canvas) {
		this.image = image;
		this.canvas = canvas;
		viewport = image.getBounds(DPI);
		// a copy of the default style, which PaintState.reset() shares
		paintState = (PaintState) new PaintState(this).clone();
		paintState.applyStyle(GraphicsState.getDefault());
	}

	static Picture renderPicture(SvgImage image) {
		RectF bounds = image.getBounds(DPI);
		Picture picture = new Picture();
		// The recording size is rounded up, so bounds 10.2 wide record 11 pixels; the translate
		// moves the bounds' top-left corner to the origin.
		Canvas canvas = picture.beginRecording((int) Math.ceil(bounds.width()), (int) Math.ceil(bounds.height()));
		canvas.translate(-bounds.left, -bounds.top);
		new SvgRenderer(image, canvas).render(image.getRoot());
		picture.endRecording();
		return picture;
	}

	/** The image stretched over a bitmap of the given size. */
	static Bitmap renderBitmap(SvgImage image, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		RectF bounds = image.getBounds(DPI);
		Canvas canvas = new Canvas(bitmap);
		// Empty bounds leave the bitmap transparent; otherwise each axis scales on its own, so
		// bounds of 100 by 50 on a 200 by 200 bitmap scale by 2 and 4.
		if (bounds.width() > 0 && bounds.height() > 0) {
			canvas.scale(width / bounds.width(), height / bounds.height());
			canvas.translate(-bounds.left, -bounds.top);
			new SvgRenderer(image, canvas).render(image.getRoot());
		}
		return bitmap;
	}

	/** An RGB color with the given opacity (0..1) as alpha. */
	static int resolveColor(int color, float alpha) {
		// Alpha is clamped to 0..1 and the input's own alpha byte is dropped: opacity 0.5 gives
		// round(127.5) = 128, so 0x80 in the top byte.
		int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
		return (a << 24) | (color & 0xFFFFFF);
	}

	/** A length in pixels; a percentage is of the viewport's normalised diagonal. */
	float resolveLength(Length length) {
		float w = viewport.width();
		float h = viewport.height();
		// The reference is sqrt((w² + h²) / 2): a 300 by 400 viewport gives sqrt(125000), about
		// 353.6, so 10% is about 35.4 pixels.
		return resolveLength(length, (float) Math.sqrt((w * w + h * h) / 2f));
	}

	/** A length in pixels; a percentage is of the given reference, em and ex of the current font size. */
	float resolveLength(Length length, float reference) {
		// A length that was never set counts as zero, so an unset rect or circle attribute puts
		// the shape at the origin or gives it no size.
		if (length == null) {
			return 0f;
		}
		switch (length.getUnit()) {
		case percent:
			return length.getValue() * reference / 100f;
		case em:
			return length.getValue() * paintState.fillPaint.getTextSize();
		case ex:
			return length.getValue() * paintState.fillPaint.getTextSize() / 2f;
		default:
			return length.toPixels(DPI);
		}
	}

	/**
	 * Only the first length of a list is used; a null or empty list gives zero.
	 */
	private float firstLength(List<Length> lengths, float reference) {
		return lengths == null || lengths.isEmpty() ? 0f : resolveLength(lengths.get(0), reference);
	}

	private void render(SvgNodeBase node) {
		// gradients, their stops and symbols are not drawn where they stand
		if (!(node instanceof SvgBaseElement) || node instanceof SvgTransformableElement || node instanceof TextPathOffset || node instanceof SymbolElement) {
			return;
		}
		SvgBaseElement element = (SvgBaseElement) node;
		// The element changes only its own copy of the parent's state; the finally block restores
		// the parent's state and the canvas, also when an invisible element returns early.
		PaintState parentState = paintState;
		paintState = (PaintState) parentState.clone();
		paintState.applyElement(element);
		canvas.save();
		try {
			if (!paintState.style.visible) {
				return;
			}
			Matrix transform = element instanceof SvgTransformable ? ((SvgTransformable) element).getTransform() : null;
			if (transform != null) {
				canvas.concat(transform);
			}
			// Text elements are also groups, so they must be tested before SvgGroup, or their runs
			// would be rendered as ordinary children.
			if (element instanceof MatrixElement2) {
				drawText((MatrixElement2) element);
			} else if (element instanceof UseElement) {
				drawUse((UseElement) element);
			} else if (element instanceof SvgGroup) {
				renderChildren((SvgGroup) element);
			} else {
				drawShape(element);
			}
		} finally {
			canvas.restore();
			paintState = parentState;
		}
	}

	private void renderChildren(SvgGroup group) {
		for (SvgNodeBase child : group.getChildren()) {
			render(child);
		}
	}

	private void drawUse(UseElement use) {
		// The x offset takes the viewport width as its percentage reference and the y offset the
		// height; with no target only the translate happens, and the caller's restore undoes it.
		SvgNodeBase target = image.findNode(use.getHref());
		canvas.translate(resolveLength(use.byValue, viewport.width()), resolveLength(use.toValue, viewport.height()));
		// render skips symbols, so a symbol's children are drawn directly here; any other target
		// goes through render with its own style and transform.
		if (target instanceof SymbolElement) {
			renderChildren((SymbolElement) target);
		} else if (target != null) {
			render(target);
		}
	}

	private void drawShape(SvgBaseElement element) {
		float w = viewport.width();
		float h = viewport.height();
		Path path;
		if (element instanceof PathElement) {
			path = ((PathElement) element).getPath();
		} else if (element instanceof RectElement) {
			RectElement rect = (RectElement) element;
			float left = resolveLength(rect.x, w);
			float top = resolveLength(rect.y, h);
			RectF box = new RectF(left, top, left + resolveLength(rect.width, w), top + resolveLength(rect.height, h));
			// A missing radius takes the other one's value, then each is capped at half the box:
			// width 10 with rx 8 gives a corner radius of 5.
			float rx = resolveLength(rect.rx != null ? rect.rx : rect.ry, w);
			float ry = resolveLength(rect.ry != null ? rect.ry : rect.rx, h);
			path = new Path();
			path.addRoundRect(box, Math.min(rx, box.width() / 2f), Math.min(ry, box.height() / 2f), Path.Direction.CW);
		} else if (element instanceof CircleAttributes) {
			CircleAttributes circle = (CircleAttributes) element;
			path = new Path();
			path.addCircle(resolveLength(circle.cx, w), resolveLength(circle.cy, h), resolveLength(circle.radius), Path.Direction.CW);
		} else if (element instanceof EllipseAttributes) {
			EllipseAttributes ellipse = (EllipseAttributes) element;
			float cx = resolveLength(ellipse.cx, w);
			float cy = resolveLength(ellipse.cy, h);
			float rx = resolveLength(ellipse.rx, w);
			float ry = resolveLength(ellipse.ry, h);
			path = new Path();
			path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
		} else if (element instanceof LineAttributes) {
			LineAttributes line = (LineAttributes) element;
			path = new Path();
			path.moveTo(resolveLength(line.x1, w), resolveLength(line.y1, h));
			path.lineTo(resolveLength(line.x2, w), resolveLength(line.y2, h));
		} else if (element instanceof PolylineElement) {
			float[] points = ((PolylineElement) element).getPoints();
			path = new Path();
			// Values are read as x, y pairs; a trailing odd value is ignored, and fewer than two
			// values give an empty path.
			for (int i = 0; i + 1 < points.length; i += 2) {
				if (i == 0) {
					path.moveTo(points[i], points[i + 1]);
				} else {
					path.lineTo(points[i], points[i + 1]);
				}
			}
			if (element instanceof PolygonElement) {
				path.close();
			}
		} else {
			return;
		}
		if (path != null && paintState.style.antiAlias) {
			if (paintState.hasPathEffect) {
				canvas.drawPath(path, paintState.fillPaint);
			}
			if (paintState.hasStrokeColor) {
				canvas.drawPath(path, paintState.strokePaint);
			}
		}
	}

	/** Draws the runs of a text element from its first x/y (and dx/dy), anchored as its style says. */
	private void drawText(MatrixElement2 text) {
		// Percentages in x and dx are of the viewport width, those in y and dy of its height.
		float x = firstLength(text.children2, viewport.width()) + firstLength(text.stops, viewport.width());
		float y = firstLength(text.extras, viewport.height()) + firstLength(text.effects, viewport.height());
		// A non-zero alignment runs the text once through a measurer to get its advance and moves
		// the start back: by half for 1, by the whole for any other value, so x 100 with advance
		// 40 centred starts at 80.
		if (paintState.style.textAlign != 0) {
			TextBoundsMeasurer measurer = new TextBoundsMeasurer(this, x, y);
			writeRuns(text, measurer);
			float advance = measurer.getPenX() - x;
			x -= paintState.style.textAlign == 1 ? advance / 2f : advance;
		}
		writeRuns(text, new TextCursor(this, x, y));
	}

	private void writeRuns(SvgGroup parent, TextSink sink) {
		for (SvgNodeBase child : parent.getChildren()) {
			if (child instanceof SvgText) {
				sink.accumulateText(((SvgText) child).getText());
			} else if (child instanceof MatrixGroup) {
				MatrixGroup span = (MatrixGroup) child;
				// Each span gets its own cloned paint state, restored after its runs, so a styled
				// span does not change the text after it.
				PaintState parentState = paintState;
				paintState = (PaintState) parentState.clone();
				paintState.applyElement(span);
				if (paintState.style.visible) {
					// Only the drawing cursor moves to a span's own position; the measuring pass
					// keeps its pen flowing, so the measured advance ignores span repositioning.
					if (sink instanceof TextCursor) {
						TextCursor cursor = (TextCursor) sink;
						// A span without its own x or y continues from where the cursor stands;
						// its dx and dy are added either way.
						float x = span.children2 != null ? firstLength(span.children2, viewport.width()) : cursor.getCurrentX();
						float y = span.extras != null ? firstLength(span.extras, viewport.height()) : cursor.getCurrentY();
						cursor.setPosition(x + firstLength(span.stops, viewport.width()), y + firstLength(span.effects, viewport.height()));
					}
					writeRuns(span, sink);
				}
				paintState = parentState;
			}
		}
	}
}
