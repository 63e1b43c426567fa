/*
 * Wires the app's object graph into Injekt: one registration method binds each type to a lazily
 * built singleton, and a companion object holds the builder functions. Networking is at the root.
 * A gateway OkHttp client and Retrofit instance are built once and wrapped in GatewayProxyClients,
 * and every Retrofit API interface here, plus WelfareApiStub, is created from that one Retrofit.
 * UserRepository sits on AuthApi and the account preferences, most account and invite use cases
 * take that repository, and several screen models take those use cases. AccountUserPreferences is
 * shared state: the auth interceptor, the token provider, the repository and LibrarySyncer all
 * read it, and two of these cast it to AccountUserPreferencesImpl.
 */
package eu.kanade.tachiyomi.di

import account.forgotpassword.AccountForgotPasswordState
import account.forgotpassword.PasswordResetScreenModel
import account2.AccountActionLambda
import account2.ClearSession
import account2.DeleteAccountUseCase
import account2.FeedbackUseCase
import account2.LegacyUserApi
import account2.Logout
import account2.Register
import account2.RegisterWithNickname
import account2.SubmitInviteCodeUseCase
import account2.UpdateProfile
import accountprofile.AccountProfileScreenModel
import accountsettings.AccountSettingsViewModel
import android.app.Application
import app.account.AccountScreenModel
import app.api.EmptyPlaceholder
import app.dto.AnnouncementApi
import app.dto.AuthApi
import app.dto.CommentApi
import app.dto.CommunityApi
import app.dto.FavoriteSyncApi
import app.finance.ExtensionRepository
import app.ellerix.MetricsInterceptor
import app.invite.InviteCodeScreenModel
import app.invite.usecase.InviteUseCase
import app.librarysync.LibrarySyncer
import app.marker.EmptyMarker
import app.prefs.AccountUserPreferences
import app.prefs.AccountUserPreferencesImpl
import app.prefs.TrackRepository
import app.profile2.ProfileManager
import app.purchase.PurchaseRecordViewModel
import app.ticket.BuyTicketsScreenModel
import app.ui.vip.VipPurchaseModel
import app.wallet.WalletScreenModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import covercache.CoverCache
import eu.kanade.tachiyomi.network.DecryptingInterceptor
import eu.kanade.tachiyomi.network.EncryptingInterceptor
import eu.kanade.tachiyomi.network.GatewayAppIdentityResolver
import eu.kanade.tachiyomi.network.GatewayConfig
import eu.kanade.tachiyomi.network.GatewayProxyClients
import api.ApiProvider
import app.welfare.WelfareApiStub
import welfare.WelfareViewModel
import eu.kanade.tachiyomi.network.NetworkHelper
import invitedata.InviteRepository
import libraryprefs.LibraryPreferences
import okhttp3.Interceptor
import okhttp3.Response
import payment.CreatePaymentOrderUseCase
import payment.GetPaymentPackagesUseCase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.UiPreferences
import user.UserRepository
import uy.kohesive.injekt.api.InjektModule
import uy.kohesive.injekt.api.InjektRegistrar
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

/**
 * Holds the Application so factories that need a Context (cover cache, account preferences,
 * gateway app identity) can reach it through the module instance rather than the registrar.
 */
class AppModule(
    private val app: Application,
) : InjektModule {
    /**
     * Registrations only store factories. With addSingletonFactory each one runs on the first get
     * of its type, and that instance is then reused, so build order follows the get calls inside
     * each factory, not the order here. NetworkHelper, LibraryPreferences and UiPreferences are
     * fetched but not registered here, so they must already be bound in the registrar when those
     * factories first run.
     */
    override fun InjektRegistrar.registerInjectables() {
        // Shared Gson instance
        addSingletonFactory<Gson> {
            provideGson()
        }

        // Auth token provider
        addSingletonFactory<() -> String?> {
            // The lambda captures the registrar, so the preferences are looked up on each call
            // rather than once. It yields null for an empty token but returns a blank token such
            // as two spaces unchanged, whereas the gateway interceptor trims first.
            provideStringProvider(this)
        }

        // Gateway OkHttp client + Retrofit
        addSingletonFactory<GatewayProxyClients> {
            // DiRegistrarLambdaC receives the registrar first and the module second. Its result is
            // cast to GatewayProxyClients, so if it yields another type, the first
            // get<GatewayProxyClients>() throws ClassCastException.
            DiRegistrarLambdaC(this, this@AppModule).invoke() as GatewayProxyClients
        }

        // Community API
        addSingletonFactory<CommunityApi> {
            // All five gateway API interfaces share one Retrofit and OkHttpClient, so each carries
            // the same interceptors set up in provideNetworkService.
            createCommunityApi(this)
        }

        // Comment API
        addSingletonFactory<CommentApi> {
            createCommentApi(this)
        }

        // Favorite Sync API
        addSingletonFactory<FavoriteSyncApi> {
            createFavoriteSyncApi(this)
        }

        // Announcement API
        addSingletonFactory<AnnouncementApi> {
            createAnnouncementApi(this)
        }

        // Auth API
        addSingletonFactory<AuthApi> {
            createAuthApi(this)
        }

        // Cover cache
        addSingletonFactory<CoverCache> {
            // Passes this@AppModule rather than the registrar because CoverCache needs the
            // Application held by the module.
            createCoverCache(this@AppModule)
        }

        // Library sync service
        addSingletonFactory<LibrarySyncer> {
            createLibrarySyncer(this)
        }

        // Account preferences
        addSingletonFactory<AccountUserPreferences> {
            // Argument order is the reverse of the GatewayProxyClients registration: module first,
            // registrar second. The cast fails on first resolution if DiRegistrarLambdaC returns
            // anything other than AccountUserPreferences.
            DiRegistrarLambdaC(this@AppModule, this).invoke() as AccountUserPreferences
        }

        // Data repositories
        addSingletonFactory<UserRepository> {
            // UserRepository is bound to TrackRepository, so resolving it builds AuthApi, and with
            // it the whole gateway client, on first use.
            createUserRepository(this)
        }
        // Both payment use cases, and through them BuyTicketsScreenModel, receive this one
        // EmptyMarker instance.
        addSingletonFactory<ExtensionRepository> {
            createExtensionRepository()
        }
        // InviteUseCase is the only consumer here, and it receives this single EmptyPlaceholder
        // instance.
        addSingletonFactory<InviteRepository> {
            createInviteRepository()
        }

        // Auth use cases
        addSingletonFactory<Register> {
            // Each of these use cases gets the same UserRepository singleton, so whatever state
            // that repository keeps is seen by registration, logout and profile updates alike.
            createRegister(this)
        }
        addSingletonFactory<RegisterWithNickname> {
            createRegisterWithNickname(this)
        }
        addSingletonFactory<Logout> {
            createLogout(this)
        }
        addSingletonFactory<UpdateProfile> {
            createUpdateProfile(this)
        }

        // User domain use cases
        addSingletonFactory<FeedbackUseCase> {
            createFeedbackUseCase(this)
        }
        addSingletonFactory<AccountActionLambda> {
            createAccountActionLambda(this)
        }
        addSingletonFactory<DeleteAccountUseCase> {
            createDeleteAccountUseCase(this)
        }
        addSingletonFactory<LegacyUserApi> {
            createLegacyUserApi(this)
        }

        addSingletonFactory<ClearSession> {
            createClearSession(this)
        }

        // Invite use cases
        addSingletonFactory<SubmitInviteCodeUseCase> {
            createSubmitInviteCodeUseCase(this)
        }
        addSingletonFactory<InviteUseCase> {
            createInviteUseCase(this)
        }

        // Payment use cases
        addSingletonFactory<GetPaymentPackagesUseCase> {
            createGetPaymentPackagesUseCase(this)
        }
        addSingletonFactory<CreatePaymentOrderUseCase> {
            createCreatePaymentOrderUseCase(this)
        }

        // As a singleton, every screen that asks for AccountProfileScreenModel gets the same
        // instance, along with any state it keeps between visits.
        addSingletonFactory<AccountProfileScreenModel> {
            createAccountProfileScreenModel(this)
        }

        addSingletonFactory<ProfileManager> {
            createProfileManager(this)
        }

        // Invite module ScreenModels
        addSingletonFactory<InviteCodeScreenModel> {
            createInviteCodeScreenModel(this)
        }

        // Forgot password
        addSingletonFactory<PasswordResetScreenModel> {
            // The AccountForgotPasswordState is created inside the factory, so it is built once
            // per registrar and shared by everyone who resolves this model.
            createPasswordResetScreenModel()
        }

        addSingletonFactory<AccountSettingsViewModel> {
            createAccountSettingsViewModel(this)
        }

        // Account ScreenModels
        addSingletonFactory<AccountScreenModel> { createAccountScreenModel() }
        addSingletonFactory<VipPurchaseModel> { createVipPurchaseModel() }
        addSingletonFactory<WalletScreenModel> { createWalletScreenModel() }
        addSingletonFactory<PurchaseRecordViewModel> { createPurchaseRecordViewModel() }

        // Welfare centre repository, also registered as ApiProvider (welfare2.CsWelfareRepositoryType)
        addSingletonFactory<WelfareApiStub> { WelfareApiStub(get<GatewayProxyClients>().retrofitService) }
        // Returns the already built WelfareApiStub, so ApiProvider and WelfareApiStub resolve to
        // one shared object, and WelfareViewModel below works on that same instance.
        addSingletonFactory<ApiProvider> { get<WelfareApiStub>() }
        // The welfare index and its lists, which the lotteries refresh after a draw
        addSingletonFactory<WelfareViewModel> { WelfareViewModel(get<ApiProvider>()) }

        // Resolving this pulls in both payment use cases and, through them, the shared
        // ExtensionRepository instance.
        addSingletonFactory<BuyTicketsScreenModel> {
            createBuyTicketsScreenModel(this)
        }
    }

    /** The factories that capture both the module and the registrar run through [DiRegistrarLambdaC]. */
    companion object {
        private fun createExtensionRepository(): ExtensionRepository {
            return EmptyMarker()
        }

        private fun createInviteRepository(): InviteRepository {
            return EmptyPlaceholder()
        }

        private fun createRegister(registrar: InjektRegistrar): Register {
            return Register(registrar.get<UserRepository>())
        }

        private fun createRegisterWithNickname(registrar: InjektRegistrar): RegisterWithNickname {
            return RegisterWithNickname(registrar.get<UserRepository>())
        }

        private fun createLogout(registrar: InjektRegistrar): Logout {
            return Logout(registrar.get<UserRepository>())
        }

        private fun createUpdateProfile(registrar: InjektRegistrar): UpdateProfile {
            return UpdateProfile(registrar.get<UserRepository>())
        }

        private fun createFeedbackUseCase(registrar: InjektRegistrar): FeedbackUseCase {
            return FeedbackUseCase(registrar.get<UserRepository>())
        }

        private fun createAccountActionLambda(registrar: InjektRegistrar): AccountActionLambda {
            return AccountActionLambda(registrar.get<UserRepository>())
        }

        private fun createDeleteAccountUseCase(registrar: InjektRegistrar): DeleteAccountUseCase {
            return DeleteAccountUseCase(registrar.get<UserRepository>())
        }

        private fun createLegacyUserApi(registrar: InjektRegistrar): LegacyUserApi {
            return LegacyUserApi(registrar.get<UserRepository>())
        }

        private fun createClearSession(registrar: InjektRegistrar): ClearSession {
            return ClearSession(registrar.get<UserRepository>())
        }

        private fun createSubmitInviteCodeUseCase(
            registrar: InjektRegistrar,
        ): SubmitInviteCodeUseCase {
            return SubmitInviteCodeUseCase(registrar.get<UserRepository>())
        }

        private fun createInviteUseCase(registrar: InjektRegistrar): InviteUseCase {
            return InviteUseCase(registrar.get<InviteRepository>())
        }

        private fun createGetPaymentPackagesUseCase(
            registrar: InjektRegistrar,
        ): GetPaymentPackagesUseCase {
            return GetPaymentPackagesUseCase(registrar.get<ExtensionRepository>())
        }

        private fun createCreatePaymentOrderUseCase(
            registrar: InjektRegistrar,
        ): CreatePaymentOrderUseCase {
            return CreatePaymentOrderUseCase(registrar.get<ExtensionRepository>())
        }

        private fun createAccountProfileScreenModel(
            registrar: InjektRegistrar,
        ): AccountProfileScreenModel {
            // Register, ClearSession and Logout come from their own singletons, so this model
            // holds the same instances that ProfileManager and other consumers get.
            return AccountProfileScreenModel(
                userRepository = registrar.get<UserRepository>(),
                register = registrar.get<Register>(),
                clearSession = registrar.get<ClearSession>(),
                logout = registrar.get<Logout>(),
            )
        }

        private fun createProfileManager(registrar: InjektRegistrar): ProfileManager {
            return ProfileManager(
                logout = registrar.get<Logout>(),
                updateProfile = registrar.get<UpdateProfile>(),
                userRepository = registrar.get<UserRepository>(),
            )
        }

        private fun createInviteCodeScreenModel(registrar: InjektRegistrar): InviteCodeScreenModel {
            return InviteCodeScreenModel(registrar.get<SubmitInviteCodeUseCase>())
        }

        private fun createPasswordResetScreenModel(): PasswordResetScreenModel {
            return PasswordResetScreenModel(AccountForgotPasswordState())
        }

        private fun createAccountSettingsViewModel(
            registrar: InjektRegistrar,
        ): AccountSettingsViewModel {
            // Only UiPreferences is passed, and it is not registered in this module, so it must be
            // bound before this model is first requested.
            return AccountSettingsViewModel(
                uiPreferences = registrar.get<UiPreferences>(),
            )
        }

        private fun createAccountScreenModel(): AccountScreenModel = AccountScreenModel()

        private fun createVipPurchaseModel(): VipPurchaseModel = VipPurchaseModel()

        private fun createWalletScreenModel(): WalletScreenModel = WalletScreenModel()

        private fun createPurchaseRecordViewModel(): PurchaseRecordViewModel = PurchaseRecordViewModel()

        private fun createBuyTicketsScreenModel(
            registrar: InjektRegistrar,
        ): BuyTicketsScreenModel {
            return BuyTicketsScreenModel(
                getPaymentPackagesUseCase = registrar.get<GetPaymentPackagesUseCase>(),
                createPaymentOrderUseCase = registrar.get<CreatePaymentOrderUseCase>(),
            )
        }

        private fun createCommentApi(registrar: InjektRegistrar): CommentApi {
            // Retrofit.create returns a proxy for the interface. Because the Retrofit instance is
            // shared, its calls use the gateway base URL, the gateway Gson converter and the
            // intercepted OkHttpClient.
            return registrar.get<GatewayProxyClients>().retrofitService
                .create(CommentApi::class.java)
        }

        private fun createFavoriteSyncApi(registrar: InjektRegistrar): FavoriteSyncApi {
            return registrar.get<GatewayProxyClients>().retrofitService
                .create(FavoriteSyncApi::class.java)
        }

        private fun createAnnouncementApi(registrar: InjektRegistrar): AnnouncementApi {
            return registrar.get<GatewayProxyClients>().retrofitService
                .create(AnnouncementApi::class.java)
        }

        private fun createAuthApi(registrar: InjektRegistrar): AuthApi {
            return registrar.get<GatewayProxyClients>().retrofitService
                .create(AuthApi::class.java)
        }

        private fun createCoverCache(module: AppModule): CoverCache {
            return CoverCache(module.app)
        }

        @JvmStatic
        fun provideApplication(
            module: AppModule,
            registrar: InjektRegistrar,
        ): AccountUserPreferences {
            return AccountUserPreferencesImpl(module.app, registrar.get<Gson>())
        }

        private fun createLibrarySyncer(registrar: InjektRegistrar): LibrarySyncer {
            // LibrarySyncer gets the same AccountUserPreferences singleton that the gateway
            // interceptor reads, so both see one stored token.
            return LibrarySyncer(
                accountUserPreferences = registrar.get<AccountUserPreferences>(),
                libraryPreferences = registrar.get<LibraryPreferences>(),
            )
        }

        private fun createCommunityApi(registrar: InjektRegistrar): CommunityApi {
            return registrar.get<GatewayProxyClients>().retrofitService
                .create(CommunityApi::class.java)
        }

        /**
         * Builds the gateway stack in a fixed order: resolve dependencies, create a local Gson,
         * read the base URL and app identity, extend the shared client with interceptors, and then
         * wrap that client in Retrofit.
         */
        @JvmStatic
        fun provideNetworkService(
            module: AppModule,
            registrar: InjektRegistrar,
        ): GatewayProxyClients {
            val networkHelper = registrar.get<NetworkHelper>()
            val accountPreferences = registrar.get<AccountUserPreferences>()
            // Unlike the shared Gson, this one does not call serializeNulls, so null fields are
            // dropped from request bodies. It keeps lenient parsing and the same date pattern.
            val gson = GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()

            val baseUrl = GatewayConfig.API_BASE_URL
            val appKey = GatewayConfig.APP_KEY
            // The identity is derived from the Application and, together with appKey, passed to
            // both EncryptingInterceptor and DecryptingInterceptor.
            val appId = GatewayAppIdentityResolver.getAppIdentity(module.app)

            // newBuilder keeps nonCloudflareClient's settings and existing interceptors and
            // appends these after them. OkHttp runs application interceptors in the order added
            // for the request and in reverse for the response. So EncryptingInterceptor sees the
            // request only after the Authorization header is set, and DecryptingInterceptor is the
            // first of these four to see the response.
            val okHttpClient = networkHelper.nonCloudflareClient.newBuilder()
                .addInterceptor(MetricsInterceptor(1))
                // Adds a bearer token when one is stored
                .addInterceptor(
                    object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            // Cast succeeds only while AccountUserPreferences is bound to
                            // AccountUserPreferencesImpl, as provideApplication does;
                            // rebinding it to another implementation makes every gateway request
                            // throw ClassCastException here.
                            val token = (accountPreferences as AccountUserPreferencesImpl).userToken.trim()
                            // For example, a stored token " abc " is trimmed to "abc" and sent as
                            // "Authorization: Bearer abc", replacing any Authorization header the
                            // caller set. An empty or whitespace-only token leaves the request
                            // untouched.
                            val request = if (token.isNotEmpty()) {
                                chain.request().newBuilder()
                                    .header("Authorization", "Bearer $token")
                                    .build()
                            } else {
                                chain.request()
                            }
                            return chain.proceed(request)
                        }
                    },
                )
                .addInterceptor(EncryptingInterceptor(appKey, appId))
                .addInterceptor(DecryptingInterceptor(appKey, appId))
                .build()

            // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in
            // "/", so GatewayConfig.API_BASE_URL must keep that form or building this singleton
            // fails.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            // The OkHttpClient is returned alongside Retrofit, so code that sends raw OkHttp
            // requests through it gets the same interceptor chain as the Retrofit APIs.
            return GatewayProxyClients(
                client = okHttpClient,
                retrofitService = retrofit,
            )
        }

        /**
         * Shared Gson instance: lenient, serializes nulls, fixed date format.
         */
        private fun provideGson(): Gson = GsonBuilder()
            .setLenient()
            .serializeNulls()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        /** Returns the stored user token, or null when it is empty. */
        private fun provideStringProvider(
            registrar: InjektRegistrar,
        ): () -> String? = {
            (registrar.get<AccountUserPreferences>() as AccountUserPreferencesImpl).userToken
                .takeIf { it.isNotEmpty() }
        }

        private fun createUserRepository(registrar: InjektRegistrar): UserRepository {
            // Returning TrackRepository here makes every UserRepository consumer in this module
            // work through AuthApi and the shared account preferences.
            return TrackRepository(
                api = registrar.get<AuthApi>(),
                preferences = registrar.get<AccountUserPreferences>(),
            )
        }
    }
}
