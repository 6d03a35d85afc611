/*
 * Immutable width and height pair, created only through of(). The private constructor rejects zero
 * or negative values. The class provides the pixel count and aspect ratio, plus field-wise
 * equality with a hash that agrees with it.
 */
package com.bribetra.android.commons.image.model;

public final class ImageSize {

    public static ImageSize of(final int width, final int height) {

        return new ImageSize(width, height);

    }

    private ImageSize(final int width, final int height) {

        if (! (width > 0))
			throw new IllegalArgumentException("'width' must not be <= 0");

		if (! (height > 0))
			throw new IllegalArgumentException("'height' must not be <= 0");

        this.width = width;
		this.height = height;

    }

	public final int calculatePixels() {

        // The product is computed in int. 1920 x 1080 gives 2073600, while a product above
        // Integer.MAX_VALUE wraps around.
        return width * height;

    }

    public final double calculateWidthToHeightRatio() {

        // Both operands are widened to double, so 1920 / 1080 yields about 1.78 rather than the
        // integer result 1.
        return (double) width / (double) height;

    }

    @Override
    public final boolean equals(final Object object) {

        if (this == object)
			return true;

		if (object == null || getClass() != object.getClass())
			return false;

		ImageSize imageSize = (ImageSize) object;

		if (width != imageSize.width)
			return false;

		if (height != imageSize.height)
			return false;

		return true;

    }

	public final int getHeight() {

        return height;

    }

	public final int getWidth() {

        return width;

    }

    @Override
    public final int hashCode() {

        // Combines the fields as 31 * width + height, so width 2 and height 3 give 65. Sizes that
        // are equal always hash equally.
        int result = width;

		result = 31 * result + height;

		return result;

    }

    @Override
	public final String toString() {

        StringBuilder builder = new StringBuilder();

		builder.append("ImageSize");


		builder.append("{width=");
		builder.append(width);

		builder.append(", height=");

		builder.append(height);

		builder.append('}');

		return builder.toString();

	}



	private final int width;

	private final int height;

}
