/*
 * Hilt module that builds the app's singletons, each created once on first request and shared by
 * every injection point. Data flows from a Retrofit API through a repository into use cases:
 * OspoonAuthApi feeds TokenRepository, which feeds the three OTP and refresh use cases, and
 * PackagesApi feeds PackagesRepository, which feeds GetLastVersions. The package use cases share
 * one PackageManager, one WorkManager and the application Context.
 */
package com.lanlalix.engine.di

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.WorkManager
import com.lanlalix.engine.BuildConfig
import com.lanlalix.engine.data.remote.OspoonAuthApi
import com.lanlalix.engine.data.remote.PackagesApi
import com.lanlalix.engine.data.repository.PackagesRepositoryImpl
import com.lanlalix.engine.data.repository.TokenRepositoryImpl
import com.lanlalix.engine.domain.repository.PackagesRepository
import com.lanlalix.engine.domain.repository.TokenRepository
import com.lanlalix.engine.domain.use_case.account_manager.AddAccount
import com.lanlalix.engine.domain.use_case.account_manager.DeleteAccount
import com.lanlalix.engine.domain.use_case.account_manager.GetAccountsByType
import com.lanlalix.engine.domain.use_case.auth_flow.RefreshTokenUseCase
import com.lanlalix.engine.domain.use_case.auth_flow.SendOtpUseCase
import com.lanlalix.engine.domain.use_case.auth_flow.ValidateOtpUseCase
import com.lanlalix.engine.domain.use_case.download_manager.DownloadFile
import com.lanlalix.engine.domain.use_case.download_manager.DownloadFileLocal
import com.lanlalix.engine.domain.use_case.package_manager.CancelAutoUpdateWorker
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersionsCached
import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion
import com.lanlalix.engine.domain.use_case.package_manager.InstallPackage
import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled
import com.lanlalix.engine.domain.use_case.package_manager.OpenPackage
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate
import com.lanlalix.engine.domain.use_case.validation.ValidateEmail
import com.lanlalix.engine.domain.use_case.validation.ValidatePhone
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The validators and account use cases take no constructor arguments, so each is built
     * directly and one instance serves every consumer.
     */
    @Provides
    @Singleton
    fun provideValidateEmail(): ValidateEmail {
        return ValidateEmail()
    }

    @Provides
    @Singleton
    fun provideValidateRequired(): ValidateRequired {
        return ValidateRequired()
    }

    @Provides
    @Singleton
    fun provideValidatePhone(): ValidatePhone {
        return ValidatePhone()
    }

    @Provides
    @Singleton
    fun provideAddAccount(): AddAccount {
        return AddAccount()
    }

    @Provides
    @Singleton
    fun provideGetAccountsByType(): GetAccountsByType {
        return GetAccountsByType()
    }

    @Provides
    @Singleton
    fun provideDeleteAccount(): DeleteAccount {
        return DeleteAccount()
    }

    /**
     * Endpoint paths in OspoonAuthApi start with a slash, so Retrofit resolves them against the
     * host root and drops any path in this base URL; with a base ending in /a/, the call still
     * goes to /otp, not /a/otp. No OkHttpClient is given, so Retrofit builds its own default
     * client for this instance.
     */
    @Provides
    @Singleton
    fun provideOspoonAuthApi(): OspoonAuthApi {
        // The auth service has its own host, so it gets a separate Retrofit instance. Retrofit
        // rejects a base URL that lacks a trailing slash. The setting auth.base.url points it
        // elsewhere (a stand-in on this machine).
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("auth.base.url") ?: BuildConfig.AUTH_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Hilt caches this proxy, so the Retrofit instance behind it lives as long as the
        // singleton component.
        return retrofit.create(OspoonAuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTokenRepository(api: OspoonAuthApi): TokenRepository {
        return TokenRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun provideRefreshTokenUseCase(repository: TokenRepository): RefreshTokenUseCase {
        return RefreshTokenUseCase(repository)
    }

    @Provides
    @Singleton
    fun providesSendOtpUseCase(repository: TokenRepository): SendOtpUseCase {
        return SendOtpUseCase(repository)
    }

    @Provides
    @Singleton
    fun providesValidateOtpUseCase(repository: TokenRepository): ValidateOtpUseCase {
        return ValidateOtpUseCase(repository)
    }

    @Provides
    @Singleton
    fun providesDownloadFileLocal(): DownloadFileLocal {
        // Gets a new OkHttpClient with default settings, separate from the clients the Retrofit
        // builders create, so it shares no connection pool or timeouts with them.
        return DownloadFileLocal(OkHttpClient())
    }

    @Provides
    @Singleton
    fun providesDownloadFile(): DownloadFile {
        // Unlike DownloadFileLocal, it is built with no client argument.
        return DownloadFile()
    }

    // --------------------------- UPDATE MANAGER ----------------------------------- //


    @Provides
    @Singleton
    fun providePackageManager(@ApplicationContext context: Context): PackageManager {
        // Taken from the application context, so this singleton holds no Activity;
        // IsPackageInstalled, OpenPackage and GetPackageVersion all share it.
        return context.packageManager
    }

    @Provides
    @Singleton
    fun provideIsPackageInstalled(pm: PackageManager): IsPackageInstalled {
        return IsPackageInstalled(pm)
    }

    @Provides
    @Singleton
    fun providesOpenPackage(
        pm: PackageManager,
        @ApplicationContext context: Context
    ): OpenPackage {
        return OpenPackage(pm, context)
    }

    @Provides
    @Singleton
    fun providesInstallPackage(
        @ApplicationContext context: Context
    ): InstallPackage {
        // Gets only the Context, not the shared PackageManager.
        return InstallPackage(context)
    }

    @Provides
    @Singleton
    fun providesGetPackageVersion(pm: PackageManager): GetPackageVersion {
        return GetPackageVersion(pm)
    }

    /**
     * Unlike the auth paths, version.json has no leading slash, so Retrofit appends it to the
     * whole base path; a base ending in /a/ fetches /a/version.json.
     */
    @Provides
    @Singleton
    fun providesPackagesApi(): PackagesApi {
        // Relative endpoints like version.json resolve under /apk/pos/, so that path and its
        // trailing slash are part of every request. The setting packages.base.url points it
        // elsewhere (a stand-in on this machine).
        return Retrofit.Builder()
            .baseUrl(System.getProperty("packages.base.url") ?: BuildConfig.PACKAGES_VERSIONS_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PackagesApi::class.java)
    }

    @Provides
    @Singleton
    fun providesPackagesRepository(api: PackagesApi): PackagesRepository {
        // In this module only GetLastVersions takes this repository; GetLastVersionsCached is
        // built from the Context alone.
        return PackagesRepositoryImpl(api)
    }

    @Provides
    @Singleton
    fun providesGetLastVersions(
        repository: PackagesRepository,
        @ApplicationContext context: Context
    ): GetLastVersions {
        return GetLastVersions(repository, context)
    }

    @Provides
    @Singleton
    fun providesGetLastVersionsCached(
        @ApplicationContext context: Context
    ): GetLastVersionsCached {
        return GetLastVersionsCached(context)
    }

    @Provides
    @Singleton
    fun providesWorkManager(@ApplicationContext context: Context): WorkManager {
        // WorkManager.getInstance returns the process-wide instance, so ScheduleAutoUpdate and
        // CancelAutoUpdateWorker act on the same WorkManager.
        return WorkManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun providesScheduleAutoUpdate(
        workManager: WorkManager
    ): ScheduleAutoUpdate {
        return ScheduleAutoUpdate(workManager)
    }

    @Provides
    @Singleton
    fun providesCancelAutoUpdateWorker(
        workManager: WorkManager
    ): CancelAutoUpdateWorker {
        return CancelAutoUpdateWorker(workManager)
    }

}
