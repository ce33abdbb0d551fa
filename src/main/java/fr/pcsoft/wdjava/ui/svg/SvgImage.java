package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * An SVG image.
 * 
 */
public class SvgImage implements SvgNode {

	public static final int DEFAULT_FLAG = 0x0001;

	/** The root element. */
	private SvgRootElement	mRoot		= null;
	/** The base URI. */
	private String			mBaseUri	= null;
	/** A name given to the element */
	private String			mName		= null;
	/** The source location, if set. */
	private String			mSource		= null;
	/** The text of the image's description, if any. */
	private String			mDescription	= null;

	/**
	 * Creates a new SVG image.
	 */
	SvgImage() {
	}

	/**
	 * Attaches the given node to the given parent. If parent is <code>this</code>, the new node is assumed to be the root node.
	 * 
	 * @param parent
	 *            Its new parent.
	 * @param node
	 *            The node to attach.
	 * @throws SvgParseException
	 *             If the given parent is neither a {@link SvgGroup} nor the root, or if a node attached to the image is not a root element.
	 */
	final void attach(SvgNode parent, SvgBaseElement node) throws SvgParseException {
		if (parent == this) {
			if (node instanceof SvgRootElement) {
				DebugLog.assertTrue(this.mRoot == null, ERROR_MESSAGES[1]);
				this.mRoot = (SvgRootElement) node;
			} else {
				throw new SvgParseException(ERROR_MESSAGES[3]);
			}
		} else {
			if (parent instanceof SvgGroup) {
				SvgGroup grp = (SvgGroup) parent;
				grp.addChild(node);
				node.setAttributes(grp);
			} else {
				throw new SvgParseException(ERROR_MESSAGES[2]);
			}
		}
	}

	/**
	 * Computes the canvas bounds of this image from the width and height of the root element, using the view box if set.
	 * 
	 * @param dpi
	 *            The display dpi.
	 * 
	 * @return The computed canvas area, or <code>null</code> if it cannot be computed.
	 * 
	 * @see #getBounds(float)
	 */
	public final RectF computeBounds(float dpi) {
		if (mRoot != null) {
			Length w = mRoot.strokeOpacity;
			Length h = mRoot.strokeWidth;
			RectF vb = mRoot.getViewBox();
			if (w != null) {
				float _w;
				if (w.getUnit() == SvgUnit.percent && vb != null) {
					_w = w.getValue() * vb.width() / 100f;
				} else {
					_w = w.toPixels(dpi);
				}
				float _h;
				if (h != null) {
					if (h.getUnit() == SvgUnit.percent && vb != null) {
						_h = h.getValue() * vb.height() / 100f;
					} else {
						_h = h.toPixels(dpi);
					}
				} else if (vb != null) {
					_h = _w * vb.height() / vb.width();
				} else {
					_h = _w;
				}
				return new RectF(0, 0, _w, _h);
			} else if (vb != null) {
				return vb;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns <code>null</code> as the SVG image has no parent.
	 */
	@Override
	public SvgNode getParent() {
		return null;
	}

	/**
	 * Returns this object.
	 */
	@Override
	public SvgImage getElement() {
		return this;
	}

	/**
	 * Always throws an exception as the SVG image has no parent.
	 * 
	 * @throws SvgParseException
	 *             Always.
	 */
	@Override
	public void setAttributes(SvgGroup parent) throws SvgParseException {
		throw new SvgParseException(ERROR_MESSAGES[5]);
	}

	/**
	 * Returns the bounds of this image: the view box of the root element if set, otherwise the bounds computed by {@link #computeBounds(float)}, otherwise a 512x512 area. If there is no
	 * root element, an empty <code>RectF</code> is returned.
	 * 
	 * @param dpi
	 *            The display dpi.
	 * @return The image bounds.
	 */
	public final RectF getBounds(float dpi) {
		if (mRoot != null) {
			RectF tmp = mRoot.getViewBox();
			if (tmp == null) {
				tmp = computeBounds(dpi);
				if (tmp == null) {
					tmp = new RectF(0, 0, 512, 512);
				}
			}
			return tmp;
		} else {
			return new RectF(0, 0, 0, 0);
		}
	}

	/**
	 * Returns the root element of this image.
	 * 
	 * @return The root.
	 */
	public final SvgRootElement getRoot() {
		return this.mRoot;
	}

	/**
	 * Finds a node based on its reference: the first character is skipped and the rest is used as the ID.
	 * 
	 * @param id
	 *            The reference of the searched node.
	 * 
	 * @return The node with the given ID, or <code>null</code> if no such node exists.
	 */
	final SvgNodeBase findNode(String id) {
		SvgBaseElement elem = null;
		if (id != null && id.length() > 1 && id.startsWith("")) {
			elem = findElement(null, id.substring(1));
		}
		return elem;
	}

	/**
	 * Recursively searches and returns an element with the given ID, using a linear search.
	 * 
	 * @param parent
	 *            The parent to start searching from, or <code>null</code> to start from the root.
	 * @param id
	 *            The ID to search.
	 * 
	 * @return The first element in the document with the given ID, if existing. Otherwise, <code>null</code> is returned.
	 * 
	 * @see #findNode(String)
	 */
	private SvgBaseElement findElement(SvgGroup parent, String id) {
		if (parent == null) {
			parent = mRoot;
		}

		SvgBaseElement node;

		if (id.equals((node = (SvgBaseElement) parent).getId())) {
			return node;
		} else {
			for (SvgNodeBase child : parent.getChildren()) {
				if (child instanceof SvgBaseElement) {
					if (id.equals((node = (SvgBaseElement) child).getId())) {
						return node;
					} else if (node instanceof SvgGroup) {
						node = findElement((SvgGroup) node, id);
						if (node != null) {
							return node;
						}
					}
				}
			}
			return null;
		}
	}

	/**
	 * Returns the name of this image, or an empty String if no name is set.
	 * 
	 * @return The image name, or an empty String.
	 */
	public final String getName() {
		return mName != null ? mName : "";
	}

	/**
	 * Sets the name.
	 * 
	 * @param newName
	 *            The new name.
	 * @see #getName()
	 */
	public final void setName(String newName) {
		mName = newName;
	}

	/**
	 * Returns the source location.
	 * 
	 * @return The source location, or <code>null</code> if none is set.
	 */
	public final String getSource() {
		return mSource;
	}

	/**
	 * Sets the source.
	 * 
	 * @param newSource
	 *            The new source.
	 * @see #getSource()
	 */
	public final void setSource(String newSource) {
		mSource = newSource;
	}

	/** Sets the text of the image's description. */
	final void setTextElementContent(String text) {
		mDescription = text;
	}

	/**
	 * Returns the base URI, if set.
	 * 
	 * @return The base URI, or an empty string if it's not set.
	 */
	public final String getBaseUri() {
		return mBaseUri != null ? mBaseUri : "";
	}

	/**
	 * Sets the base URI.
	 * 
	 * @param newBaseUri
	 *            The new base URI, or <code>null</code>.
	 */
	public final void setBaseUri(String newBaseUri) {
		mBaseUri = newBaseUri;
	}

	/**
	 * Clears all information of this node.
	 */
	@Override
	public void reset() {
		if (mRoot != null) {
			mRoot.reset();
			mRoot = null;
		}
		mBaseUri = null;
		mName = null;
		mSource = null;
		mDescription = null;
	}

	/**
	 * Opens the resource with the given resource ID and calls {@link #parse(InputStream, int)}.
	 * 
	 * @param resId
	 *            The unique resource id.
	 * 
	 * @return The parsed image or <code>null</code>.
	 */
	public static final SvgImage openResource(int resId) {
		SvgImage image = null;
		try {
			image = SvgImage.parse(WDAppManager.getResources().openRawResource(resId), 0);
		} catch (Resources.NotFoundException e) {
			DebugLog.logError(ERROR_MESSAGES[0], e);
			image = null;
		}
		return image;
	}

	/**
	 * Opens the resource with the given name, or the file with the given path if no such resource exists.
	 * 
	 * @param resId
	 *            The resource name or file path.
	 * @return The parsed image or <code>null</code>.
	 */
	public static final SvgImage openResource(String resId) {
		int resourceId = ResourceHelper.getResourceId(resId);
		if (resourceId > 0) {
				return SvgImage.openResource(resourceId);
		} else {
			return SvgImage.parseFile(FileHelper.getFile(resId));
		}
	}

	/**
	 * Parses the given file.
	 * 
	 * @param filePath
	 *            The file to parse.
	 * @return The parsed image or <code>null</code>.
	 */
	public static final SvgImage parseFile(File filePath) {
		SvgImage image = null;
		try {
			image = SvgImage.parse(new BufferedInputStream(new FileInputStream(filePath)), 0);
		} catch (FileNotFoundException e) {
			DebugLog.logError(ERROR_MESSAGES[6], e);
			image = null;
		}
		return image;
	}

	/**
	 * Parses the given input stream and returns a new SVG image.
	 * 
	 * @param is
	 *            The input stream to read from.
	 * @param version
	 *            The version flag passed to the parser.
	 * 
	 * @return The SVG image or <code>null</code> if parsing fails.
	 */
	public static final SvgImage parse(InputStream is, int version) {
		SvgParser p = new SvgParser();
		try {
			return p.parse(is, version);
		} catch (SvgParseException e) {
			DebugLog.logError(ERROR_MESSAGES[4], e);
			return null;
		} finally {
			p.reset();
		}
	}

	/**
	 * Parses the SVG data in the given byte array and converts it into a picture.
	 * 
	 * @param svg
	 *            The SVG data.
	 * 
	 * @return The picture or <code>null</code> in case of an error.
	 */
	public static final SvgPictureDrawable loadPicture(byte[] svg) {
		int version = 0;

		SvgImage tmp_image = SvgImage.parse(new ByteArrayInputStream(svg), version);
		if (tmp_image != null) {
			try {
				return SvgImage.toPicture(tmp_image);
			} finally {
				tmp_image.reset();
			}
		}
		return null;

	}

	/**
	 * Parses the SVG data in the given resource and converts it into a picture.
	 * 
	 * @param resId
	 *            The unique resource id.
	 * 
	 * @return The picture or <code>null</code> in case of an error.
	 */
	public static final SvgPictureDrawable loadPicture(int resId) {
		SvgImage tmp_image = SvgImage.openResource(resId);
		if (tmp_image != null) {
			try {
				return SvgImage.toPicture(tmp_image);
			} finally {
				tmp_image.reset();
			}
		}
		return null;
	}

	/**
	 * Parses the SVG data in the given InputStream and converts it into a picture.
	 * 
	 * @param svg
	 *            The input stream to read from.
	 * 
	 * @return The picture or <code>null</code> in case of an error.
	 */
	public static final SvgPictureDrawable loadPicture(InputStream svg) {
		SvgImage tmp_image = SvgImage.parse(svg, 0);
		if (tmp_image != null) {
			try {
				return SvgImage.toPicture(tmp_image);
			} finally {
				tmp_image.reset();
			}
		}
		return null;
	}

	
	/**
	 * Convert the given image into a picture.
	 *
	 * @param svg
	 *            The image to convert.
	 * @return The picture, or <code>null</code> if the image is <code>null</code> or cannot be rendered.
	 */
	public static final SvgPictureDrawable toPicture(SvgImage svg) {
		if (svg != null) {
			Picture p = SvgRenderer.renderPicture(svg);
			if (p != null) {
				return new SvgPictureDrawable(p);
			}
		}
		return null;


	}

	/**
	 * Load a file and parses the SVG data in the given file or resource file
	 *
	 * @param resId
	 *            The resource name or file path.
	 * @return The picture or <code>null</code> in case of an error.
	 */
	public static final SvgPictureDrawable loadPicture(String resId) {
		int i = ResourceHelper.getResourceId(resId);
		if (i > 0) {
			return SvgImage.loadPicture(i);
		}
		SvgImage image = SvgImage.parseFile(FileHelper.getFile(resId));
		if (image != null) {
			try {
				return SvgImage.toPicture(image);
			} finally {
				image.reset();
			}
		}
		return null;
	}

	public static final Bitmap loadBitmap(String resId, int width, int height) {
		SvgImage image = SvgImage.openResource(resId);
		if (image != null) {
			try {
				return SvgImage.renderBitmap(image, width, height);
			} finally {
				image.reset();
			}
		}
		return null;
	}


	public static final Bitmap loadBitmap(int resId, int width, int height) {
		SvgImage image = SvgImage.openResource(resId);
		if (image != null) {
			try {
				return SvgImage.renderBitmap(image, width, height);
			} finally {
				image.reset();
			}
		}
		return null;
	}

	public static final Bitmap loadBitmap(byte[] svg, int width, int height) {
		SvgImage tmp_image = SvgImage.parse(new ByteArrayInputStream(svg), 0);
		if (tmp_image != null) {
			try {
				return SvgImage.renderBitmap(tmp_image, width, height);
			} finally {
				tmp_image.reset();
			}
		}
		return null;
	}

	public static final Bitmap loadBitmap(InputStream svg, int width, int height) {
		SvgImage tmp_image = SvgImage.parse(svg, 0);
		if (tmp_image != null) {
			try {
				return SvgImage.renderBitmap(tmp_image, width, height);
			} finally {
				tmp_image.reset();
			}
		}
		return null;
	}

	/**
	 * Render the given image into a bitmap of the given size
	 *
	 * @param svg
	 *            The image to render.
	 * @param width
	 *            The bitmap width.
	 * @param height
	 *            The bitmap height.
	 * @return The bitmap, or <code>null</code> if the image is <code>null</code>.
	 */
	public static final Bitmap renderBitmap(SvgImage svg, int width, int height) {
		if (svg != null) {
			return SvgRenderer.renderBitmap(svg, width, height);
		}
		return null;
	}

	private static final String[]	ERROR_MESSAGES	= {
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray(""))
	};

	private static char[] toCharArray(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	/** XOR-decodes the given characters in place with a five-value repeating key. */
	private static String decodeString(char[] s) {
		int length = s.length;
		for (int i = 0; length > i; i++) {
			char ch = s[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 52;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 88;
				break;
			default:
				key = 60;
				break;
			}
			s[i] = (char) (key ^ ch);
		}
		return new String(s).intern();
	}


}
