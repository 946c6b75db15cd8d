package di

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** Builds the image loader's caches for the application. */
class AppComponent(private val context: Context) {

    fun provideImageMemoryCache(): MemoryCache = MemoryCache.Builder(context).build()

    fun provideImageDiskCache(): DiskCache =
        DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
}
