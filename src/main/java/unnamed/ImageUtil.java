/*
 * Static helpers that decode, downsample, resize, rotate, recompress and save bitmaps, plus setup
 * and display calls for the shared ImageLoader instance. Decoding follows a two-pass pattern: read
 * the bounds only, pick an inSampleSize from the ratio to the wanted size, then decode the pixels.
 * compressIfLarge applies the same size test as isOversized, then hands the file to
 * compressFileTo, which samples, scales, rotates by EXIF, boosts contrast and writes a JPEG that
 * then replaces the source file. One of the two init methods must run before any display call, and
 * destroyImageLoader must run before switching configurations. bitmapCache is shared static state
 * used by resourcesToDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.food.httpsdk.util.Util;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片工具类
 */
public final class ImageUtil {
    private static final String FILE_PREFIX = "file://";

    /**
     * Default options for the low-memory loader. RGB_565 stores 2 bytes per pixel instead of 4,
     * and EXACTLY lets the loader scale the image down to the target view size. Neither cache
     * keeps results, so each display decodes again.
     */
    private static final DisplayImageOptions noCacheOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageOnLoading(R.drawable.ic_photo_default)
            .showImageForEmptyUri(R.drawable.ic_photo_default)
            .showImageOnFail(R.drawable.ic_photo_default)
            .imageScaleType(ImageScaleType.EXACTLY)
            .cacheOnDisk(false)
            .cacheInMemory(false)
            .build();
    /**
     * Default options for the normal loader. It uses the same placeholder and pixel format, but
     * results are kept in memory and on disk, and the scale type is left at the library default.
     */
    private static final DisplayImageOptions cachedOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageOnLoading(R.drawable.ic_photo_default)
            .showImageForEmptyUri(R.drawable.ic_photo_default)
            .showImageOnFail(R.drawable.ic_photo_default)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    // 存放drawable生成的bitmap
    public static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 图片方向
     * @param orientation EXIF方向
     * @return 旋转角度
     */
    private static float orientationToDegrees(int orientation) {
        float ret = 0;
        // Only the three pure rotation EXIF values map to degrees, e.g. ORIENTATION_ROTATE_270
        // gives 270f. ORIENTATION_NORMAL, undefined and every flipped or transposed value give 0.
        ret = ExifInterface.ORIENTATION_ROTATE_90 == orientation ? 90f : ExifInterface.ORIENTATION_ROTATE_180 == orientation ? 180f :
                ExifInterface.ORIENTATION_ROTATE_270 == orientation ? 270f : 0f;
        return ret;
    }

    /**
     * 根据图片的Uri加载bitmap图片
     * @param context 上下文环境
     * @param uri 图片Uri
     * @return 位图实例 or null
     */
    private static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            // Decodes the whole image at full size with no sampling. Any failure, such as an
            // unreadable Uri, is printed and yields null.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 压缩图片到最大SIZE
     * @param originImage 原始图片
     * @param maxSize 最大SIZE
     * @return 压缩好的图片
     */
    private static Bitmap compressToMaxSize(Bitmap originImage, int maxSize){
        // Starts at JPEG quality 90 and lowers it by 10 points per pass until the encoded size, in
        // whole kilobytes after integer division, is at most maxSize. With maxSize 100, 103000
        // bytes already passes, since 103000/1024 is 100, while a larger encode is retried at 80,
        // then 70, and so on.
        int quality = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        originImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        DebugLog.debug("QY", "图片压缩前大小：" + baos.toByteArray().length + "byte");
        while(baos.toByteArray().length / 1024 > maxSize) {
            quality -= 10;
            // reset empties the buffer so that each pass measures only the latest encode.
            baos.reset();
            originImage.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            DebugLog.debug("QY", "质量压缩到原来的" + quality + "%时大小为：" + baos.toByteArray().length + "byte");
        }
        DebugLog.debug("QY","图片压缩后大小：" + baos.toByteArray().length + "byte");
        // Re-decodes the final JPEG bytes, so the returned bitmap keeps the original dimensions
        // and only the compression quality changes.
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
    }

    /***
     * 压缩图片
     * @param originImage 原始图片
     * @param requestWidth 期望宽度
     * @param requestHeight 期望高度
     * @return 压缩后的图片
     */
    private static Bitmap downsampleBitmap(Bitmap originImage, int requestWidth, int requestHeight){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes to JPEG at quality 100 first, because BitmapFactory can only sample while
        // decoding encoded data, not an existing Bitmap.
        originImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
        final int currentWidth = options.outWidth;
        final int currentHeight = options.outHeight;
        DebugLog.debug("QY", "压缩前图片尺寸：width:" + currentWidth + ",height:" + currentHeight);
        // Sample factors round up and the larger one is used, e.g. 1000x800 with a 400x400 request
        // gives ceil(2.5)=3 and ceil(2.0)=2, so inSampleSize is 3. If both factors are 1 or less,
        // inSampleSize stays at its default and the image decodes at full size.
        int widthSample = (int) Math.ceil((float) currentWidth / requestWidth);
        int heightSample = (int) Math.ceil((float) currentHeight / requestHeight);
        if ((widthSample > 1) || (heightSample > 1)) {
            if (widthSample > heightSample) {
                options.inSampleSize = widthSample;
            } else {
                options.inSampleSize = heightSample;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, options);
        DebugLog.debug("QY" , "压缩后图片：width:" + options.outWidth + ",height:" + options.outHeight);
        return bitmap;
    }

    /**
     * 根据资源图片生成位图
     * @param drawable 资源图片
     * @return 位图
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly rather than a copy, so callers must
        // not recycle it while the drawable is still in use.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        // Intrinsic size is -1 for drawables without one, such as a plain color. Clamping to 1
        // keeps createBitmap from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1),
                Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, otherwise the drawable paints into its default empty
        // bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 根据期望宽高从输入流解码采样后的位图
     * @param is 输入流
     * @param reqWidth 期望宽度
     * @param reqHeight 期望高度
     * @return 采样后的位图
     * @throws IOException 读取输入流失败
     */
    private static Bitmap decodeSampledStream(InputStream is, int reqWidth, int reqHeight) throws IOException {
        // Reads the whole stream into memory because the bounds pass and the pixel pass each need
        // the data from the start. The stream is not closed here, so the caller keeps that duty.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1){
            baos.write(buffer, 0, len);
        }
        buffer = baos.toByteArray();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
        // Calculate inSampleSize
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Uses the same rule as downsampleBitmap, e.g. 3000x2000 requested at 1024x1024 gives
        // factors 3 and 2, so 3.
        int widthSample = (int) Math.ceil((float)width / reqWidth);
        int heightSample = (int) Math.ceil((float)height / reqHeight);
        if ((widthSample > 1) || (heightSample > 1)) {
            if (widthSample > heightSample) {
                options.inSampleSize = widthSample;
            } else {
                options.inSampleSize = heightSample;
            }
        }
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
    }

    /***
     * 根据图片路径加载图片
     * @param filePath 图片路径
     * @return 位图实例 or null
     */
    public static Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            // Decodes at full size, and a failed decode gives null.
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 加载指定路径的图片到指定转为指定大小的bitmap
     * @param photoPath 图片路径
     * @param targetSize 目标宽度、高度
     * @return 位图实例 or null
     */
    public static Bitmap loadScaledBitmap(String photoPath, int targetSize) {
        // An empty path, a non-positive size or a missing file returns null without decoding.
        if (!TextUtils.isEmpty(photoPath) && targetSize > 0) {
            File file = new File(photoPath);
            if (file.exists()) {
                try {
                    // Sampling first keeps the full-size image out of memory; buildSampleOptions
                    // derives the factor from the width only.
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath, buildSampleOptions(photoPath, targetSize));
                    if (bitmap == null) {
                        return null;
                    }
                    final int bitmapWidth = bitmap.getWidth();
                    final int bitmapHeight = bitmap.getHeight();
                    float scale = 1.0f;
                    // Scales by the smaller of the two ratios so the longer side lands on
                    // targetSize and the aspect ratio is kept. A decoded 1000x600 with targetSize
                    // 500 gives 0.5 and 0.83, so 0.5 and a 500x300 result. Images already within
                    // targetSize keep scale 1 and are never enlarged.
                    if (bitmapWidth > targetSize || bitmapHeight > targetSize) {
                        float widthScale = (float) targetSize / bitmapWidth;
                        float heightScale = (float) targetSize / bitmapHeight;
                        scale = widthScale > heightScale ? heightScale : widthScale;
                    }
                    if (scale != 1.0f) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        // filter=true smooths the downscale. The sampled source is recycled right
                        // after, because only the new bitmap is returned.
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        return newBitmap;
                    }else{
                        return bitmap;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /***
     * 根据文件的宽高压缩位图
     * @param filePath 位图所在的文件路径
     * @param reqWidth 图像宽度
     * @param reqHeight 图像高度
     * @return 采样后的位图
     */
    private static Bitmap decodeSampledFile(String filePath , int reqWidth , int reqHeight){
        // Decodes the file twice, bounds then pixels, with the same round-up, larger-factor rule
        // as decodeSampledStream, e.g. 4000x3000 requested at 800x800 gives 5 and 4, so 5.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        final int width = options.outWidth;
        final int height = options.outHeight;
        int widthSample = (int) Math.ceil((float)width / reqWidth);
        int heightSample = (int) Math.ceil((float)height / reqHeight);
        // 取最大的比例，保证不会被拉伸
        if (widthSample> 1 || heightSample > 1) {
            if (widthSample > heightSample) {
                options.inSampleSize = widthSample;
            } else {
                options.inSampleSize = heightSample;
            }
        }
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 将传入的bitmap首位相连拼成一个新的bitmap
     *
     * @param images 要拼接的图片
     * @return 拼接后的图片，无图片时返回null
     */
    private static Bitmap concatBitmaps(Bitmap... images) {
        // Null or empty input returns null.
        if (images == null || images.length == 0) {
            return null;
        }
        // Every slot is sized from the first image. Each slot is width+10 wide, the strip is
        // height+10 tall, and image i is drawn at x=i*(width+10)+5, y=5, leaving a 5-pixel margin.
        // Three 40x40 images give a 150x50 bitmap, with images at x=5, 55 and 105.
        int width = images[0].getWidth();
        int height = images[0].getHeight();
        Bitmap newBitmap = Bitmap.createBitmap((width + 10) * images.length, height + 10,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        for (int i = 0; i < images.length; ++i) {
            canvas.drawBitmap(images[i], i * (width + 10) + 5, 5, null);
        }
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * 读取资源生产图片
     *
     * @param drawableIds 资源id
     * @return 拼接后的图片，无资源时返回null
     */
    public static Drawable resourcesToDrawable(Context context, int[] drawableIds) {
        // A null or empty id array returns null.
        if (drawableIds == null || drawableIds.length == 0) {
            return null;
        }
        Bitmap[] imageBitmaps = new Bitmap[drawableIds.length];
        Resources resources = context.getResources();
        Bitmap tempBitmap;
        Bitmap cachedBitmap;
        int tempId;
        for (int i = 0; i < imageBitmaps.length; i++) {
            cachedBitmap = null;
            tempId = drawableIds[i];
            // Per-id bitmaps are looked up by the id's decimal string. When the collector has
            // cleared a SoftReference, the drawable is decoded again and re-cached.
            SoftReference<Bitmap> softReference = bitmapCache.get(String
                    .valueOf(tempId));
            if (softReference != null) {
                cachedBitmap = softReference.get();
            }
            if (cachedBitmap == null) {
                tempBitmap = drawableToBitmap(resources.getDrawable(drawableIds[i]));
            } else {
                tempBitmap = cachedBitmap;
            }
            imageBitmaps[i] = tempBitmap;
            if (cachedBitmap == null) {
                bitmapCache.put(String.valueOf(tempId),
                        new SoftReference<Bitmap>(imageBitmaps[i]));
            }
        }
        // Joins the ids' decimal strings into one key, e.g. {7, 15} gives "715".
        String concatFlag = "";
        for (int id : drawableIds) {
            concatFlag += id;
        }
        SoftReference<Bitmap> softReference = bitmapCache.get(concatFlag);
        if (softReference != null && softReference.get() == null) {
            tempBitmap = softReference.get();
        } else {
            tempBitmap = concatBitmaps(imageBitmaps);
        }
        // Passing Resources makes the drawable use the display density for its intrinsic size.
        return new BitmapDrawable(resources, tempBitmap);
    }

    /**
     * 为bitmap生成ByteArrayInputStream流
     * @param bitmap 位图
     * @return JPEG数据的输入流
     */
    public static InputStream bitmapToStream(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels are lost. The encoded image is held
        // twice in memory: once in the buffer and once in the array copied from it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * 压缩图片到目标文件
     * @param sourceFile 原文件
     * @param destFile 压缩后的文件名
     * @param maxValue 最大宽高
     * @param imgEnhanced 是否启用增强模式
     * @param appendMark 附加水印
     * @param ori 是否按EXIF方向旋转
     * @return 是否执行压缩操作并执行成功
     */
    private static Boolean compressFileTo(File sourceFile, File destFile, int maxValue,  Boolean imgEnhanced,
                                          Boolean appendMark, Boolean ori) {

        // Returns false when the source is missing, cannot be decoded, or any step throws. It
        // returns true only after the JPEG has been written and the stream closed.
        if (!sourceFile.exists()) {
            return false;
        }
        try {
            Bitmap bitmap;
            float rotate = 0;
            // The angle only takes effect through postRotate when ori is set, so only the
            // EXIF-derived angle is ever applied.
            if (ori) {
                ExifInterface exif = new ExifInterface(sourceFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                rotate = orientationToDegrees(orientation);
            } else {
                rotate = 90;
            }
            // Samples during decode using buildSampleOptions with maxValue, then scales the rest
            // of the way below.
            bitmap = BitmapFactory.decodeFile(sourceFile.getPath(), buildSampleOptions(sourceFile.getPath(), maxValue));
            if (bitmap == null) {
                return false;
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scale = 1;
            // Fits the bitmap inside a maxValue square by the smaller ratio, e.g. a decoded
            // 1000x500 with maxValue 720 gives 0.72 and 1.44, so 0.72 and a 720x360 result.
            if (bitmapWidth > maxValue || bitmapHeight > maxValue) {
                float widthScale = (float) maxValue / bitmapWidth;
                float heightScale = (float) maxValue / bitmapHeight;
                scale = widthScale > heightScale ? heightScale : widthScale;
            }
            Bitmap newBitmap;
            // A new bitmap is made only when scaling or an EXIF rotation is needed. Scaling is
            // applied before rotation, so at 90 degrees the 720x360 example ends up 360x720.
            if (scale != 1.0f || (ori && rotate != 0)) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                if (ori) {
                    matrix.postRotate(rotate);
                }
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = newBitmap;
            }

            // Redraws through a color-matrix filter into a fresh ARGB_8888 bitmap, since a Paint
            // filter only applies while drawing, then recycles the source.
            if (imgEnhanced) {
                Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                ColorMatrix cm = new ColorMatrix();
                applyContrastMatrix(cm, 0.7f);
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                canvas.drawBitmap(bitmap, 0, 0, paint);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = bmp;
            }

            // 水印未实现，参数只被读取
            appendMark.booleanValue();

            // An existing destination is removed before the stream opens.
            if (destFile.exists()) {
                destFile.delete();
            }
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // Writes a JPEG at quality 90 whatever the source format was. The bitmap is recycled
            // once compress returns, and the buffered bytes are flushed and closed afterwards.
            bitmap.compress(format, 90, outputStream);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 销毁ImageLoader
     */
    public static void destroyImageLoader() {
        try {
            System.out.println("ImageUtil --> destroy ImageLoader config");
            // Any exception is printed and swallowed. After destroy, init can be called again with
            // another configuration.
            ImageLoader.getInstance().destroy();
        } catch (Exception e) {
            System.err.println("ImageUtil --> destroy ImageLoader config");
            e.printStackTrace();
        }
    }

    /**
     * 初始化低配机的ImageLoader
     * @param context 上下文环境
     */
    public static void initLowMemoryImageLoader(Context context) {
        System.out.println("ImageUtil --> init low ImageLoader config");
        // The low-memory setup runs 3 worker threads at reduced priority, in LIFO order so the
        // most recently requested images load first. It gives 10% of app memory to the memory
        // cache, keeps one cached size per image URI, and makes noCacheOptions the default for
        // display calls without their own options.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .threadPoolSize(3)
                .defaultDisplayImageOptions(noCacheOptions)
                .memoryCacheSizePercentage(10)
                .writeDebugLogs()
                .build();
        // ImageLoader keeps its first configuration; calling init again without destroyImageLoader
        // in between leaves the earlier one in force.
        ImageLoader.getInstance().init(config);
    }

    /**
     * A file counts as large when it exceeds 200 KB (204800 bytes) or when either dimension
     * exceeds ScreenMetrics.minScreenSize. Smaller files, and files whose bounds can't be read,
     * stay untouched.
     */
    private static void compressIfLarge(Context context, File imageFile) {
        final String filepath = imageFile.getAbsolutePath();
        boolean isLarge = false;
        File file= new File(filepath);
        if (file.exists()) {
            long length = file.length();
            if (length > 200 * 1024) {
                isLarge = true;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = 1;
                // A bounds-only decode leaves outWidth non-positive when the file is not a
                // readable image, and the check below treats that as not large.
                Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
                if (options.outWidth > 0) {
                    int width = options.outWidth;
                    int height = options.outHeight;
                    if (width > ScreenMetrics.minScreenSize || height > ScreenMetrics.minScreenSize) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        isLarge = true;
                    }
                }
            }
        }
        if (isLarge) {
            boolean ori = true;
            String fileName = "O_temp.jpg";
            String cacheFile = getCachedFilePath(fileName);
            File targetFile = new File(cacheFile);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // Compresses into a fixed temp file in the cache with enhancement and EXIF rotation
            // on. On success the original is deleted and the temp file is renamed onto its path,
            // so the source path ends up holding the compressed JPEG.
            if (compressFileTo(imageFile, targetFile, ScreenMetrics.minScreenSize, true, true, ori)) {
                imageFile.delete();
                targetFile.renameTo(imageFile);
            }
        }
    }

    /**
     * 保存图片
     */
    public static void saveBitmap(Bitmap bitmap, String foldPath) {
        // A null bitmap or empty path returns silently. The format comes from the lowercase path
        // suffix, so "a.jpg" and "a.jpeg" give JPEG, while "a.JPG" and any other suffix give PNG.
        if (null == bitmap || Util.isEmpty(foldPath))
            return;

        FileOutputStream os = null;
        try {
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            Bitmap.CompressFormat format;
            if (foldPath.endsWith(".png")) {
                format = Bitmap.CompressFormat.PNG;
            } else if (foldPath.endsWith(".jpg") || foldPath.endsWith(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            } else {
                format = Bitmap.CompressFormat.PNG;
            }
            // Encodes fully in memory before opening the file, so an encode failure leaves the
            // target untouched. Write errors are swallowed, and the stream is closed in finally.
            bitmap.compress(format, 100, boas);
            byte[] buf = boas.toByteArray();
            os = new FileOutputStream(foldPath);
            os.write(buf, 0, buf.length);
            os.flush();
        } catch (Exception e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Behaves like saveBitmap: null or empty input is ignored, the format follows the path suffix,
     * and failures are swallowed.
     */
    private static void saveBitmapWithFormat(Bitmap bitmap, String foldPath, Bitmap.CompressFormat format_) {
        if (null == bitmap || Util.isEmpty(foldPath))
            return;

        FileOutputStream os = null;
        try {
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            Bitmap.CompressFormat format;
            if (foldPath.endsWith(".png")) {
                format = Bitmap.CompressFormat.PNG;
            } else if (foldPath.endsWith(".jpg") || foldPath.endsWith(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            } else {
                format = Bitmap.CompressFormat.PNG;
            }
            bitmap.compress(format, 100, boas);
            byte[] buf = boas.toByteArray();
            os = new FileOutputStream(foldPath);
            os.write(buf, 0, buf.length);
            os.flush();
        } catch (Exception e) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /*
     * 应用固定的对比度矩阵
     */
    private static void applyContrastMatrix(ColorMatrix matrix, float contrast) {
        // Multiplies R, G and B by about 1.1667 and subtracts about 21.25, leaving alpha alone.
        // Values near 127.5 barely move while others spread out, e.g. 200 becomes about 212 and 50
        // about 37.
        matrix.set(new float[]{1.1666666F, 0, 0, 0, -21.249994F, 0, 1.1666666F, 0, 0, -21.249994F,
                0, 0, 1.1666666F, 0, -21.249994F, 0, 0, 0, 1, 0});
    }

    public static void scanMediaFile(String path, Context context) {
        // Broadcasts a scan request so the media scanner indexes the file, which makes a saved
        // image show up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(path));
        intent.setData(data);
        context.sendBroadcast(intent);
    }

    public static void displayImage2(String imageUri, ImageView imageView) {
        // Uses the default display options set by whichever init method ran.
        ImageLoader.getInstance().displayImage(imageUri, imageView);
    }

    private static void displayFileImage(String filePath, ImageView toView,
                                         DisplayImageOptions options) {
        String imageUri = FILE_PREFIX + filePath;
        ImageLoader.getInstance().displayImage(imageUri, toView, options);
    }

    public static void saveNetworkImage(String url, String saveDir,
                                        String defaultFileName, Context context) {
        Md5FileNameGenerator generator = new Md5FileNameGenerator();
        // The name is the library's MD5-based name for the URL plus ".PNG". saveDir is
        // concatenated directly, so it must end with a path separator for this check to match the
        // file SaveImageListener writes.
        String fileName = generator.generate(url) + ".PNG";
        // An existing file is reported as saved without downloading it again. Otherwise the image
        // loads asynchronously and SaveImageListener writes it.
        if (new File(saveDir + fileName).exists()) {
            Toast.makeText(context, "保存成功,路径：" + saveDir + fileName,
                    Toast.LENGTH_LONG).show();
        } else
            ImageLoader.getInstance().loadImage(url,
                    new SaveImageListener(saveDir, fileName, context));
    }

    public static boolean saveToFile(Bitmap bitmap, String dirName, String fileName) {
        File dir = new File(dirName);
        // mkdir creates only the last directory level, so the parent must already exist.
        if (!dir.exists())
            dir.mkdir();
        File file = new File(dir, fileName);

        try {
            // createNewFile returns false rather than failing when the file already exists, and
            // the stream then overwrites it.
            file.createNewFile();

            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Derives inSampleSize from the width alone: the width is divided by a tenth of dpSize, raised
     * by 10 unless it is a multiple of 10, then divided by 10. Width 3000 and dpSize 720 give
     * 3000/72=41, then 51, then 5, and results below 1 become 1. The returned options have
     * inJustDecodeBounds cleared, ready for the pixel decode.
     */
    private static BitmapFactory.Options buildSampleOptions(String photoPath, int dpSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth / (dpSize / 10);
        if (width % 10 != 0)
            width += 10;
        int scale = width / 10;
        if (scale <= 0)
            scale = 1;
        options.inSampleSize = scale;
        return options;
    }

    public static String getCachedFilePath(String cacheFileName) {
        String path = null;
        try {
            // Returns null, instead of throwing, when CacheManager reports a full cache or rejects
            // the name.
            path = CacheManager.getInstance().newCacheFile(cacheFileName).path;
        } catch (CacheFullException e) {
            Log.d("dzp", "内存不足");
            e.printStackTrace();
        } catch (IllegalArgumentException ie) {
            Log.d("dzp", "文件名有误:" + cacheFileName);
            ie.printStackTrace();
        }
        return path;
    }

    /**
     * 初始化一般机型的ImageLoader
     *
     * @param context 上下文环境
     */
    public static void initNormalImageLoader(Context context) {
        System.out.println("ImageUtil --> init normal ImageLoader config");
        // The normal setup runs 5 threads, makes cachedOptions the default, gives 60% of app
        // memory to the memory cache, and adds a disk cache in the app's image cache directory.
        // Like the low-memory setup, it must follow destroyImageLoader if a loader was already
        // initialized.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(5)
                .defaultDisplayImageOptions(cachedOptions)
                .diskCache(lruDiskCache(AppConfig2.getImageCacheDir(FoodApp.sContext)))
                .memoryCacheSizePercentage(60).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Disk cache without a size limit (0), files named by the MD5 of their URL. Opening its
     * journal can fail with an IOException, which is passed on unchecked.
     */
    private static LruDiskCache lruDiskCache(File dir) {
        try {
            return new LruDiskCache(dir, new Md5FileNameGenerator(), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void displayLocalImage(String filePath, ImageView toView) {
        String imageUri = FILE_PREFIX + filePath;
        // With noCacheOptions, the image is decoded from disk on each display.
        ImageLoader.getInstance().displayImage(imageUri, toView, noCacheOptions);
    }

    /***
     * 判断图片是否超过大小或尺寸限制
     * @param filePath  文件路径
     * @return 超过限制返回true，否则返回false
     */
    private static Boolean isOversized(String filePath) {
        // Uses the same 200 KB and ScreenMetrics.minScreenSize test as compressIfLarge. A missing
        // file or unreadable bounds give false.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        long length = file.length();
        if (length > 200 * 1024) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0) {
            return  false;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > ScreenMetrics.minScreenSize || height > ScreenMetrics.minScreenSize) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return true;
        } else {
            return false;
        }
    }
}
