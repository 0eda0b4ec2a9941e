/*
 * Finds a ring target in a BitMatrix and samples the symbol around it into a square grid. detect
 * estimates the center, walks outward ring by ring to count rings and locate the target's corners,
 * and reads orientation and parameter bits along the expanded target's sides. It then repairs the
 * parameters with Reed-Solomon and samples the grid through a perspective transform. detect stores
 * compact, moduleSize, rotation, layers and dataBlocks in fields, and dimension() reads compact
 * and layers, so it is meaningful only after detect has set them.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;

public final class QrDetector {
  public final BitMatrix image;
  
  public boolean compact;
  
  public int layers;
  
  public int dataBlocks;
  
  /**
   * Counts rings walked outwards from the center; detect accepts only 5 or 7, and 5 means compact.
   */
  public int moduleSize;
  
  /**
   * Index of the matching entry in FORMAT_PATTERNS; picks which corner starts the side order.
   */
  public int rotation;
  
  /**
   * A 12-bit corner word within two differing bits of entry k sets rotation to k.
   */
  public static final int[] FORMAT_PATTERNS = new int[] { 3808, 476, 2107, 1799 };
  
  /**
   * Scales the quadrilateral by newSide/oldSide about the midpoint of each diagonal. Example: x0 =
   * 10, x2 = 0, oldSide 7 and newSide 10 give ratio 10/14, midpoint 5 and dx of about 7.14, so the
   * corners move to about 12.14 and -2.14: the half-diagonal of 5 grows to 5 × 10/7.
   */
  public static ResultPoint[] adjustCorners(ResultPoint[] corners, int oldSide, int newSide) {
    ResultPoint[] result = new ResultPoint[4];
    float ratio = newSide / (oldSide * 2.0F);
    float x0 = corners[0].x, x2 = corners[2].x, y0 = corners[0].y, y2 = corners[2].y;
    float centerX = (x0 + x2) / 2.0F, centerY = (y0 + y2) / 2.0F;
    float dx = (x0 - x2) * ratio;
    float dy = (y0 - y2) * ratio;
    result[0] = new ResultPoint(centerX + dx, centerY + dy);
    ResultPoint opposite = new ResultPoint(centerX - dx, centerY - dy);
    float x1 = corners[1].x, x3 = corners[3].x, y1 = corners[1].y, y3 = corners[3].y;
    centerX = (x1 + x3) / 2.0F;
    centerY = (y1 + y3) / 2.0F;
    dx = (x1 - x3) * ratio;
    dy = ratio * (y1 - y3);
    result[1] = new ResultPoint(centerX + dx, centerY + dy);
    result[2] = opposite;
    result[3] = new ResultPoint(centerX - dx, centerY - dy);
    return result;
  }
  
  public final DetectionResult detect(boolean mirrored) {
    try {
      BitMatrix image = this.image;
      ResultPoint cornerA;
      ResultPoint cornerB;
      ResultPoint cornerC;
      ResultPoint cornerD;
      try {
        ResultPoint[] found = new WhiteRectangleDetector(image).detect();
        cornerA = found[0];
        cornerB = found[1];
        cornerC = found[2];
        cornerD = found[3];
      } catch (NotFoundException notFound) {
        int imageCenterX = image.width / 2;
        int imageCenterY = image.height / 2;
        int right = imageCenterX + 7;
        int top = imageCenterY - 7;
        cornerA = findEdge(new PixelPoint(right, top, 2, (byte) 0), false, 1, -1).toResultPoint();
        int bottom = imageCenterY + 7;
        cornerB = findEdge(new PixelPoint(right, bottom, 2, (byte) 0), false, 1, 1).toResultPoint();
        int left = imageCenterX - 7;
        cornerC = findEdge(new PixelPoint(left, bottom, 2, (byte) 0), false, -1, 1).toResultPoint();
        cornerD = findEdge(new PixelPoint(left, top, 2, (byte) 0), false, -1, -1).toResultPoint();
      }
      // The rounded average of the corners is only a first center; a second search from it, with
      // the same fallback, yields the target center.
      int centerX = MathUtils.round((cornerA.x + cornerD.x + cornerB.x + cornerC.x) / 4.0F);
      int centerY = MathUtils.round((cornerA.y + cornerD.y + cornerB.y + cornerC.y) / 4.0F);
      ResultPoint innerA;
      ResultPoint innerB;
      ResultPoint innerC;
      ResultPoint innerD;
      try {
        ResultPoint[] found = new WhiteRectangleDetector(image, 15, centerX, centerY).detect();
        innerA = found[0];
        innerB = found[1];
        innerC = found[2];
        innerD = found[3];
      } catch (NotFoundException notFound) {
        int right = centerX + 7;
        int top = centerY - 7;
        innerA = findEdge(new PixelPoint(right, top, 2, (byte) 0), false, 1, -1).toResultPoint();
        int bottom = centerY + 7;
        innerB = findEdge(new PixelPoint(right, bottom, 2, (byte) 0), false, 1, 1).toResultPoint();
        int left = centerX - 7;
        innerC = findEdge(new PixelPoint(left, bottom, 2, (byte) 0), false, -1, 1).toResultPoint();
        innerD = findEdge(new PixelPoint(left, top, 2, (byte) 0), false, -1, -1).toResultPoint();
      }
      int bullsEyeX = MathUtils.round((innerA.x + innerD.x + innerB.x + innerC.x) / 4.0F);
      int bullsEyeY = MathUtils.round((innerA.y + innerD.y + innerB.y + innerC.y) / 4.0F);
      PixelPoint pointA = new PixelPoint(bullsEyeX, bullsEyeY, 2, (byte) 0);
      this.moduleSize = 1;
      boolean color = true;
      PixelPoint pointB = pointA;
      PixelPoint pointC = pointB;
      PixelPoint pointD = pointC;
      int lastDY;
      int lastDX;
      int lastAY;
      int lastAX;
      // Walk outwards ring by ring, alternating colors, while the rings stay square
      while (true) {
        // Saved before A and D advance, so after a break they still hold the last accepted ring; B
        // and C change only once a ring passes the checks.
        lastDY = pointD.y;
        lastDX = pointD.x;
        lastAY = pointA.y;
        lastAX = pointA.x;
        if (this.moduleSize >= 9) {
          break;
        }
        pointA = findEdge(pointA, color, 1, -1);
        int aY = pointA.y;
        int aX = pointA.x;
        PixelPoint nextB = findEdge(pointB, color, 1, 1);
        PixelPoint nextC = findEdge(pointC, color, -1, 1);
        pointD = findEdge(pointD, color, -1, -1);
        int dY = pointD.y;
        int dX = pointD.x;
        // From the third ring on, the A-D diagonal must grow with the ring count: new distance × m
        // against old distance × (m + 2) outside 0.75 to 1.25 ends the walk. Each side, moved 3
        // pixels back toward the center and clamped to the image, must then score the same nonzero
        // color.
        if (this.moduleSize > 2) {
          double ratio = MathUtils.distance(dX, dY, aX, aY) * this.moduleSize
              / (MathUtils.distance(lastDX, lastDY, lastAX, lastAY) * (this.moduleSize + 2));
          if (ratio < 0.75 || ratio > 1.25) {
            break;
          }
          PixelPoint expandedA = new PixelPoint(Math.max(0, aX - 3), Math.min(image.height - 1, aY + 3), 2, (byte) 0);
          PixelPoint expandedB = new PixelPoint(Math.max(0, nextB.x - 3), Math.max(0, nextB.y - 3), 2, (byte) 0);
          PixelPoint expandedC = new PixelPoint(Math.min(image.width - 1, nextC.x + 3),
              Math.max(0, Math.min(image.height - 1, nextC.y - 3)), 2, (byte) 0);
          PixelPoint expandedD = new PixelPoint(Math.min(image.width - 1, dX + 3), Math.min(image.height - 1, dY + 3), 2,
              (byte) 0);
          int edgeColor = scoreEdge(expandedD, expandedA);
          if (edgeColor == 0 || scoreEdge(expandedA, expandedB) != edgeColor
              || scoreEdge(expandedB, expandedC) != edgeColor || scoreEdge(expandedC, expandedD) != edgeColor) {
            break;
          }
        }
        color = !color;
        this.moduleSize++;
        pointC = nextC;
        pointB = nextB;
      }
      int centerLayers = this.moduleSize;
      if (centerLayers != 5 && centerLayers != 7) {
        throw NotFoundException.getNotFoundInstance();
      }
      this.compact = centerLayers == 5;
      ResultPoint[] bullsEye = { new ResultPoint(lastAX + 0.5F, lastAY - 0.5F),
          new ResultPoint(pointB.x + 0.5F, pointB.y + 0.5F), new ResultPoint(pointC.x - 0.5F, pointC.y + 0.5F),
          new ResultPoint(lastDX - 0.5F, lastDY - 0.5F) };
      // Expands the target by side/(side - 3), e.g. 10/7 for 5 rings, to the square whose sides
      // carry the orientation and parameter bits.
      int side = centerLayers * 2;
      ResultPoint[] corners = adjustCorners(bullsEye, side - 3, side);
      if (mirrored) {
        ResultPoint swap = corners[0];
        corners[0] = corners[2];
        corners[2] = swap;
      }
      if (!isValid(corners[0]) || !isValid(corners[1]) || !isValid(corners[2]) || !isValid(corners[3])) {
        throw NotFoundException.getNotFoundInstance();
      }
      // Each side becomes a length-bit number with the first sample in the highest bit, 10 bits
      // for 5 rings.
      int[] sides = new int[4];
      int length = this.moduleSize * 2;
      sides[0] = sampleLine(corners[0], corners[1], length);
      sides[1] = sampleLine(corners[1], corners[2], length);
      sides[2] = sampleLine(corners[2], corners[3], length);
      sides[3] = sampleLine(corners[3], corners[0], length);
      // Three bits per side, the two highest and the lowest (the samples next to the corners),
      // build a 12-bit word, which is then rotated by one place.
      int cornerBits = 0;
      for (int i = 0; i < 4; i++) {
        int sideBits = sides[i];
        cornerBits = (cornerBits << 3) + ((sideBits >> length - 2 << 1) + (sideBits & 1));
      }
      int rotatedBits = ((cornerBits & 1) << 11) + (cornerBits >> 1);
      for (int shift = 0; shift < 4; shift++) {
        if (Integer.bitCount(FORMAT_PATTERNS[shift] ^ rotatedBits) <= 2) {
          this.rotation = shift;
          long parameterData = 0L;
          // Sides are read from the rotated one on: compact takes bits 1 to 7 of each (7 words of
          // 4 bits), full takes bits 1 to 5 and 7 to 11 (10 words).
          for (int i = 0; i < 4; i++) {
            int sideBits = sides[(this.rotation + i) % 4];
            if (this.compact) {
              parameterData = (parameterData << 7) + (sideBits >> 1 & 0x7f);
            } else {
              parameterData = (parameterData << 10) + ((sideBits >> 2 & 0x3e0) + (sideBits >> 1 & 0x1f));
            }
          }
          int wordCount;
          int dataWordCount;
          if (this.compact) {
            wordCount = 7;
            dataWordCount = 2;
          } else {
            wordCount = 10;
            dataWordCount = 4;
          }
          int eccWordCount = wordCount - dataWordCount;
          int[] parameterWords = new int[wordCount];
          for (int i = wordCount - 1; i >= 0; i--) {
            parameterWords[i] = (int) parameterData & 0xf;
            parameterData >>= 4;
          }
          int errorsCorrected;
          try {
            // The trailing eccWordCount words are check words, and the data words are read back
            // from parameterWords afterwards. A failed correction becomes NotFoundException, and
            // the corrected count goes into the result.
            errorsCorrected = new ReedSolomonCodec(GaloisFields.PARAM_FIELD, 25).decode(parameterWords, eccWordCount);
          } catch (CorrectionFailedException failed) {
            throw NotFoundException.getNotFoundInstance();
          }
          // Both values are stored minus one. Compact uses 8 bits, top 2 for layers and low 6 for
          // blocks, so 69 gives 2 layers and 6 blocks; full uses 16 bits split 5 and 11.
          int parameters = 0;
          for (int i = 0; i < dataWordCount; i++) {
            parameters = (parameters << 4) + parameterWords[i];
          }
          if (this.compact) {
            this.layers = (parameters >> 6) + 1;
            this.dataBlocks = (parameters & 0x3f) + 1;
          } else {
            this.layers = (parameters >> 11) + 1;
            this.dataBlocks = (parameters & 0x7ff) + 1;
          }
          int rotation = this.rotation;
          ResultPoint first = corners[rotation % 4];
          ResultPoint second = corners[(rotation + 1) % 4];
          ResultPoint third = corners[(rotation + 2) % 4];
          ResultPoint fourth = corners[(rotation + 3) % 4];
          // The target corners, from the rotated one on, are mapped to the square of half-width
          // moduleSize at the grid center, so the full dimension × dimension grid is sampled.
          GridSampler sampler = GridSamplerHolder.sampler;
          int dimension = dimension();
          float half = dimension / 2.0F;
          float center = this.moduleSize;
          float low = half - center;
          float high = half + center;
          BitMatrix bits = sampler.sampleGrid(image, dimension, dimension,
              PerspectiveTransform.quadrilateralToQuadrilateral(low, low, high, low, high, high, low, high, first.x,
                  first.y, second.x, second.y, third.x, third.y, fourth.x, fourth.y));
          // Scales the corners from moduleSize × 2 to dimension modules across, giving the
          // symbol's outer corners.
          ResultPoint[] cornerPoints = adjustCorners(corners, this.moduleSize * 2, dimension());
          return new DetectionResult(bits, cornerPoints, this.compact, this.dataBlocks, this.layers, errorsCorrected);
        }
      }
      throw NotFoundException.getNotFoundInstance();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Counts, over floor(distance) samples, pixels that differ from the start pixel. Returns 1 for a
   * mostly set line, -1 for a mostly unset one, and 0 for zero length or 10 to 90 percent
   * mismatches. A set start with 1 mismatch in 20 (0.05) gives 1, and an unset start with 19
   * (0.95) also gives 1.
   */
  public final int scoreEdge(PixelPoint from, PixelPoint to) {
    int fromX = from.x;
    int fromY = from.y;
    int toX = to.x;
    int toY = to.y;
    float distance = MathUtils.distance(fromX, fromY, toX, toY);
    if (distance != 0.0F) {
      float dx = (toX - fromX) / distance;
      float dy = (toY - fromY) / distance;
      float px = fromX;
      float py = fromY;
      BitMatrix image = this.image;
      boolean colorModel = image.get(fromX, fromY);
      int steps = (int) Math.floor(distance);
      int errors = 0;
      for (int i = 0; i < steps; i++) {
        if (image.get(MathUtils.round(px), MathUtils.round(py)) != colorModel) {
          errors++;
        }
        px += dx;
        py += dy;
      }
      float errorRatio = errors / distance;
      if (!(errorRatio > 0.1F) || !(errorRatio < 0.9F)) {
        if ((errorRatio <= 0.1F) == colorModel) {
          return 1;
        }
        return -1;
      }
    }
    return 0;
  }
  
  /**
   * Grid size in modules: compact with 2 layers gives 19; full gives 31 for 4 layers and 37 for 5,
   * where (2 × layers + 6) / 15 × 2 adds 0 and 2.
   */
  public final int dimension() {
    boolean compact = this.compact;
    int layers = this.layers;
    if (compact) {
      return layers * 4 + 11;
    }
    return (layers * 2 + 6) / 15 * 2 + layers * 4 + 15;
  }
  
  /**
   * Steps diagonally while in the image and on color, backs up, then slides horizontally and then
   * vertically while the color holds, returning the last pixel of that color, the run's outer
   * corner.
   */
  public final PixelPoint findEdge(PixelPoint init, boolean color, int dx, int dy) {
    int x = init.x + dx;
    int y = init.y;
    BitMatrix image;
    while (true) {
      y += dy;
      boolean valid = isValid(x, y);
      image = this.image;
      if (!valid || image.get(x, y) != color) {
        break;
      }
      x += dx;
    }
    x -= dx;
    y -= dy;
    while (isValid(x, y) && image.get(x, y) == color) {
      x += dx;
    }
    x -= dx;
    while (isValid(x, y) && image.get(x, y) == color) {
      y += dy;
    }
    return new PixelPoint(x, y - dy, 2, (byte) 0);
  }
  
  public final boolean isValid(int x, int y) {
    if (x >= 0) {
      BitMatrix image = this.image;
      if (x < image.width && y >= 0 && y < image.height) {
        return true;
      }
    }
    return false;
  }
  
  public final boolean isValid(ResultPoint point) {
    return isValid(MathUtils.round(point.x), MathUtils.round(point.y));
  }
  
  /**
   * Takes size samples from from toward to, each step being the segment divided by size, excluding
   * to itself; sample i sets bit size-1-i, so size 10 from (0,0) to (20,0) reads x = 0, 2, ...,
   * 18.
   */
  public final int sampleLine(ResultPoint from, ResultPoint to, int size) {
    float fromX = from.x;
    float fromY = from.y;
    float toX = to.x;
    float toY = to.y;
    float distance = MathUtils.distance(fromX, fromY, toX, toY);
    float unit = distance / size;
    float startX = from.x;
    float dx = (to.x - startX) * unit / distance;
    float dy = (toY - fromY) * unit / distance;
    int result = 0;
    for (int i = 0; i < size; i++) {
      float step = i;
      int sampleX = MathUtils.round(step * dx + startX);
      int sampleY = MathUtils.round(step * dy + fromY);
      if (this.image.get(sampleX, sampleY)) {
        result |= 1 << size - i - 1;
      }
    }
    return result;
  }
  
  public QrDetector(BitMatrix image) {
    this.image = image;
  }
  
  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
