package com.briletec.artquiz;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.briletec.artquiz.battles.data.datasources.local.BattleLocalDataSource;
import com.briletec.artquiz.battles.data.datasources.local.BattleLocalDataSource_Factory;
import com.briletec.artquiz.battles.data.datasources.remote.BattleRemoteDataSource;
import com.briletec.artquiz.battles.data.datasources.remote.BattleRemoteDataSource_Factory;
import com.briletec.artquiz.battles.data.repositories.BattleRepositoryImpl;
import com.briletec.artquiz.battles.data.repositories.BattleRepositoryImpl_Factory;
import com.briletec.artquiz.battles.domain.usecases.AddPointsBonusesEventUseCase;
import com.briletec.artquiz.battles.domain.usecases.AddPointsBonusesEventUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.AutoReconnectUseCase;
import com.briletec.artquiz.battles.domain.usecases.AutoReconnectUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.AwaitRivalSearchingTimeOutUseCase;
import com.briletec.artquiz.battles.domain.usecases.AwaitRivalSearchingTimeOutUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.ConnectToBattleUseCase;
import com.briletec.artquiz.battles.domain.usecases.ConnectToBattleUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.GetBattleRivalAvatarUrlUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetBattleRivalAvatarUrlUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.GetBattleSoundStateUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetBattleSoundStateUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.GetFormattedStepUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetFormattedStepUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.GetGameInfoUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetGameInfoUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.GetLocalGameUserUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetLocalGameUserUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.PutUserAnswerUseCase;
import com.briletec.artquiz.battles.domain.usecases.PutUserAnswerUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase;
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.UseHintUseCase;
import com.briletec.artquiz.battles.domain.usecases.UseHintUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerAvatarUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerAvatarUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerEnabledUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerEnabledUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerStateUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerStateUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerTextColorUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerTextColorUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameHeaderUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameHeaderUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameSubtitleUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameSubtitleUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameTitleUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameTitleUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameUserPointsColorsUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameUserPointsColorsUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.format.invite.GetInviteUrlUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.invite.GetInviteUrlUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateBotHelpHintUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateBotHelpHintUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateFiftyFiftyHintUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateFiftyFiftyHintUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateHintUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.CalculateHintUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.FindRivalUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.FindRivalUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.AccumulateAnswersUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.AccumulateAnswersUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersIdsUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersIdsUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateAvatarsUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateAvatarsUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromEndGameUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromEndGameUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameInfoUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameInfoUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameResultUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromGameResultUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromHintResultUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromHintResultUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromPauseOrResumeUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromQuestionUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateFromQuestionUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateHintIconsUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStateHintIconsUseCase_Factory;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStatePaintingUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.UpdateOneVsOneStatePaintingUseCase_Factory;
import com.briletec.artquiz.battles.presentation.activities.BattleActivity;
import com.briletec.artquiz.battles.presentation.activities.BattleActivity_MembersInjector;
import com.briletec.artquiz.battles.presentation.activities.BattleIn;
import com.briletec.artquiz.battles.presentation.activities.EndGameActivity;
import com.briletec.artquiz.battles.presentation.activities.EndGameActivity_MembersInjector;
import com.briletec.artquiz.battles.presentation.activities.EndGameIn;
import com.briletec.artquiz.battles.presentation.activities.SearchRivalActivity;
import com.briletec.artquiz.battles.presentation.activities.SearchRivalActivity_MembersInjector;
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn;
import com.briletec.artquiz.battles.presentation.di.ArgumentsModule;
import com.briletec.artquiz.battles.presentation.di.ArgumentsModule_GetBattleArgsFactory;
import com.briletec.artquiz.battles.presentation.di.ArgumentsModule_GetEndGameArgsFactory;
import com.briletec.artquiz.battles.presentation.di.ArgumentsModule_GetSearchRivalArgsFactory;
import com.briletec.artquiz.battles.presentation.presenters.BattlePresenter;
import com.briletec.artquiz.battles.presentation.presenters.BattlePresenter_Factory;
import com.briletec.artquiz.battles.presentation.presenters.EndGamePresenter;
import com.briletec.artquiz.battles.presentation.presenters.EndGamePresenter_Factory;
import com.briletec.artquiz.battles.presentation.presenters.SearchRivalPresenter;
import com.briletec.artquiz.battles.presentation.presenters.SearchRivalPresenter_Factory;
import com.briletec.artquiz.core.data.di.CacheModule;
import com.briletec.artquiz.core.data.di.CacheModule_GetFileCacheSourceFactory;
import com.briletec.artquiz.core.data.di.CacheModule_GetImageMemoryCacheSourceFactory;
import com.briletec.artquiz.core.data.di.CookieJarModule;
import com.briletec.artquiz.core.data.di.CookieJarModule_GetCookieJarFactory;
import com.briletec.artquiz.core.data.di.SerializerModule;
import com.briletec.artquiz.core.data.di.SerializerModule_GetJsonSerializerFactory;
import com.briletec.artquiz.core.data.di.SettingsModule;
import com.briletec.artquiz.core.data.di.SettingsModule_GetSettingsFactory;
import com.briletec.artquiz.core.data.repositories.FilesRepositoryImpl;
import com.briletec.artquiz.core.data.repositories.FilesRepositoryImpl_Factory;
import com.briletec.artquiz.core.data.repositories.ImagesRepositoryImpl;
import com.briletec.artquiz.core.data.repositories.ImagesRepositoryImpl_Factory;
import com.briletec.artquiz.core.data.repositories.ResourcesRepositoryImpl;
import com.briletec.artquiz.core.data.repositories.ResourcesRepositoryImpl_Factory;
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase;
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase;
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase;
import com.briletec.artquiz.core.domain.usecases.GetRemoteTextUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase;
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedLottieUseCase;
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedLottieUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase;
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetImageUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryImageUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryOrLocalImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetMemoryOrLocalImageUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase_Factory;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase_Factory;
import com.briletec.artquiz.model.Settings;
import com.briletec.artquiz.profile.data.datasources.ProfileLocalDataSource;
import com.briletec.artquiz.profile.data.datasources.ProfileLocalDataSource_Factory;
import com.briletec.artquiz.profile.data.datasources.ProfileRemoteDataSource;
import com.briletec.artquiz.profile.data.datasources.ProfileRemoteDataSource_Factory;
import com.briletec.artquiz.profile.data.repositories.ProfileRepositoryImpl;
import com.briletec.artquiz.profile.data.repositories.ProfileRepositoryImpl_Factory;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteProfileUseCase;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteProfileUseCase_Factory;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase_Factory;
import com.briletec.requests.cache.CacheSource;
import com.briletec.requests.serializers.JsonSerializer;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import okhttp3.CookieJar;

/**
 * Dagger's implementation of ApplicationEx_HiltComponents, in the form it generates (the default
 * mode, with the tree's _Factory classes): the singleton component keeps the cookie jar and the
 * battle hub's data source (both @Singleton), so the hub that SearchRivalActivity connects goes on
 * in BattleActivity and EndGameActivity; each activity component builds the presenters, use cases,
 * repositories and data sources for its activity.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationEx_HiltComponents_SingletonC {
  private DaggerApplicationEx_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private CacheModule cacheModule;

    private CookieJarModule cookieJarModule;

    private SerializerModule serializerModule;

    private SettingsModule settingsModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder cookieJarModule(CookieJarModule cookieJarModule) {
      this.cookieJarModule = Preconditions.checkNotNull(cookieJarModule);
      return this;
    }

    public Builder serializerModule(SerializerModule serializerModule) {
      this.serializerModule = Preconditions.checkNotNull(serializerModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public ApplicationEx_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (cookieJarModule == null) {
        this.cookieJarModule = new CookieJarModule();
      }
      if (serializerModule == null) {
        this.serializerModule = new SerializerModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      return new SingletonCImpl(applicationContextModule, cacheModule, cookieJarModule, serializerModule, settingsModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ApplicationEx_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ApplicationEx_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ApplicationEx_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ApplicationEx_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ArgumentsModule(), activity);
    }
  }

  private static final class ViewModelCBuilder implements ApplicationEx_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ApplicationEx_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ViewModelCImpl extends ApplicationEx_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<Class<?>, javax.inject.Provider<ViewModel>>emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  private static final class ActivityCImpl extends ApplicationEx_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    Provider<Activity> activityProvider;

    Provider<Context> provideContextProvider;

    Provider<ResourcesRepositoryImpl> resourcesRepositoryImplProvider;

    Provider<JsonSerializer> getJsonSerializerProvider;

    Provider<BattleLocalDataSource> battleLocalDataSourceProvider;

    Provider<BattleRepositoryImpl> battleRepositoryImplProvider;

    Provider<CacheSource> getFileCacheSourceProvider;

    Provider<CacheSource> getImageMemoryCacheSourceProvider;

    Provider<ImagesRepositoryImpl> imagesRepositoryImplProvider;

    Provider<FilesRepositoryImpl> filesRepositoryImplProvider;

    Provider<Settings> getSettingsProvider;

    Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider;

    Provider<GetHostedLottieUseCase> getHostedLottieUseCaseProvider;

    Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider;

    Provider<ProfileLocalDataSource> profileLocalDataSourceProvider;

    Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;

    Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    Provider<GetLocalGameUserUseCase> getLocalGameUserUseCaseProvider;

    Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider;

    Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider;

    Provider<GetMemoryImageUseCase> getMemoryImageUseCaseProvider;

    Provider<GetMemoryOrLocalImageUseCase> getMemoryOrLocalImageUseCaseProvider;

    Provider<GetLocalLottieUseCase> getLocalLottieUseCaseProvider;

    Provider<GetRemoteTextUseCase> getRemoteTextUseCaseProvider;

    Provider<GetRemoteLottieUseCase> getRemoteLottieUseCaseProvider;

    Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider;

    Provider<GetAvatarUseCase> getAvatarUseCaseProvider;

    Provider<GetImageUseCase> getImageUseCaseProvider;

    Provider<GetGameInfoUseCase> getGameInfoUseCaseProvider;

    Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider;

    Provider<StopBattleUseCase> stopBattleUseCaseProvider;

    Provider<ConnectToBattleUseCase> connectToBattleUseCaseProvider;

    Provider<FindRivalUseCase> findRivalUseCaseProvider;

    Provider<AwaitRivalSearchingTimeOutUseCase> awaitRivalSearchingTimeOutUseCaseProvider;

    Provider<GetInviteUrlUseCase> getInviteUrlUseCaseProvider;

    Provider<GetRemoteProfileUseCase> getRemoteProfileUseCaseProvider;

    Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider;

    Provider<SearchRivalIn> getSearchRivalArgsProvider;

    Provider<SearchRivalPresenter> searchRivalPresenterProvider;

    Provider<UpdateOneVsOneStateAvatarsUseCase> updateOneVsOneStateAvatarsUseCaseProvider;

    Provider<UpdateOneVsOneStateHintIconsUseCase> updateOneVsOneStateHintIconsUseCaseProvider;

    Provider<UpdateOneVsOneStateFromGameInfoUseCase> updateOneVsOneStateFromGameInfoUseCaseProvider;

    Provider<UpdateOneVsOneStatePaintingUseCase> updateOneVsOneStatePaintingUseCaseProvider;

    Provider<UpdateOneVsOneStateFromQuestionUseCase> updateOneVsOneStateFromQuestionUseCaseProvider;

    Provider<UpdateOneVsOneStateFromGameResultUseCase> updateOneVsOneStateFromGameResultUseCaseProvider;

    Provider<CalculateBotHelpHintUseCase> calculateBotHelpHintUseCaseProvider;

    Provider<CalculateFiftyFiftyHintUseCase> calculateFiftyFiftyHintUseCaseProvider;

    Provider<CalculateHintUseCase> calculateHintUseCaseProvider;

    Provider<UpdateOneVsOneStateFromHintResultUseCase> updateOneVsOneStateFromHintResultUseCaseProvider;

    Provider<UpdateOneVsOneStateFromEndGameUseCase> updateOneVsOneStateFromEndGameUseCaseProvider;

    Provider<UpdateOneVsOneStateFromPauseOrResumeUseCase> updateOneVsOneStateFromPauseOrResumeUseCaseProvider;

    Provider<AutoReconnectUseCase> autoReconnectUseCaseProvider;

    Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider;

    Provider<PutUserAnswerUseCase> putUserAnswerUseCaseProvider;

    Provider<UseHintUseCase> useHintUseCaseProvider;

    Provider<AccumulateAnswersUseCase> accumulateAnswersUseCaseProvider;

    Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider;

    Provider<GetBattleSoundStateUseCase> getBattleSoundStateUseCaseProvider;

    Provider<GetAnswerStateUseCase> getAnswerStateUseCaseProvider;

    Provider<GetAnswerTextColorUseCase> getAnswerTextColorUseCaseProvider;

    Provider<GetAnswerAvatarUseCase> getAnswerAvatarUseCaseProvider;

    Provider<GetAnswerEnabledUseCase> getAnswerEnabledUseCaseProvider;

    Provider<GetFormattedStepUseCase> getFormattedStepUseCaseProvider;

    Provider<BattleIn> getBattleArgsProvider;

    Provider<BattlePresenter> battlePresenterProvider;

    Provider<GetAccumulatedAnswersIdsUseCase> getAccumulatedAnswersIdsUseCaseProvider;

    Provider<AddPointsBonusesEventUseCase> addPointsBonusesEventUseCaseProvider;

    Provider<GetEndGameHeaderUseCase> getEndGameHeaderUseCaseProvider;

    Provider<GetEndGameTitleUseCase> getEndGameTitleUseCaseProvider;

    Provider<GetEndGameSubtitleUseCase> getEndGameSubtitleUseCaseProvider;

    Provider<GetEndGameUserPointsColorsUseCase> getEndGameUserPointsColorsUseCaseProvider;

    Provider<GetBattleRivalAvatarUrlUseCase> getBattleRivalAvatarUrlUseCaseProvider;

    Provider<EndGameIn> getEndGameArgsProvider;

    Provider<EndGamePresenter> endGamePresenterProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ArgumentsModule argumentsModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(argumentsModuleParam, activityParam);
    }

    private void initialize(final ArgumentsModule argumentsModuleParam,
        final Activity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);

      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(singletonCImpl.applicationContextModule);

      this.resourcesRepositoryImplProvider = ResourcesRepositoryImpl_Factory.create(provideContextProvider);

      this.getJsonSerializerProvider = SerializerModule_GetJsonSerializerFactory.create(singletonCImpl.serializerModule);

      this.battleLocalDataSourceProvider = BattleLocalDataSource_Factory.create(provideContextProvider, getJsonSerializerProvider);

      this.battleRepositoryImplProvider = BattleRepositoryImpl_Factory.create(singletonCImpl.battleRemoteDataSourceProvider, battleLocalDataSourceProvider);

      this.getFileCacheSourceProvider = CacheModule_GetFileCacheSourceFactory.create(singletonCImpl.cacheModule);

      this.getImageMemoryCacheSourceProvider = CacheModule_GetImageMemoryCacheSourceFactory.create(singletonCImpl.cacheModule);

      this.imagesRepositoryImplProvider = ImagesRepositoryImpl_Factory.create(getImageMemoryCacheSourceProvider, getFileCacheSourceProvider);

      this.filesRepositoryImplProvider = FilesRepositoryImpl_Factory.create(getFileCacheSourceProvider);

      this.getSettingsProvider = SettingsModule_GetSettingsFactory.create(singletonCImpl.settingsModule);

      this.getImageUrlUseCaseProvider = GetImageUrlUseCase_Factory.create();

      this.getHostedLottieUseCaseProvider = GetHostedLottieUseCase_Factory.create(getImageUrlUseCaseProvider);

      this.getHostedAvatarModelUseCaseProvider = GetHostedAvatarModelUseCase_Factory.create(getImageUrlUseCaseProvider, getHostedLottieUseCaseProvider);

      this.profileLocalDataSourceProvider = ProfileLocalDataSource_Factory.create(getFileCacheSourceProvider);

      this.profileRemoteDataSourceProvider = ProfileRemoteDataSource_Factory.create();

      this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(profileLocalDataSourceProvider, profileRemoteDataSourceProvider);

      this.getLocalGameUserUseCaseProvider = GetLocalGameUserUseCase_Factory.create((Provider) profileRepositoryImplProvider, getHostedAvatarModelUseCaseProvider);

      this.getRemoteImageUseCaseProvider = GetRemoteImageUseCase_Factory.create((Provider) imagesRepositoryImplProvider);

      this.getLocalImageUseCaseProvider = GetLocalImageUseCase_Factory.create((Provider) imagesRepositoryImplProvider);

      this.getMemoryImageUseCaseProvider = GetMemoryImageUseCase_Factory.create((Provider) imagesRepositoryImplProvider);

      this.getMemoryOrLocalImageUseCaseProvider = GetMemoryOrLocalImageUseCase_Factory.create((Provider) imagesRepositoryImplProvider, getLocalImageUseCaseProvider);

      this.getLocalLottieUseCaseProvider = GetLocalLottieUseCase_Factory.create((Provider) filesRepositoryImplProvider, getMemoryOrLocalImageUseCaseProvider);

      this.getRemoteTextUseCaseProvider = GetRemoteTextUseCase_Factory.create((Provider) filesRepositoryImplProvider);

      this.getRemoteLottieUseCaseProvider = GetRemoteLottieUseCase_Factory.create(getRemoteTextUseCaseProvider, getRemoteImageUseCaseProvider);

      this.getAvatarPlaceHolderUseCaseProvider = GetAvatarPlaceHolderUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getAvatarUseCaseProvider = GetAvatarUseCase_Factory.create((Provider) imagesRepositoryImplProvider, getLocalLottieUseCaseProvider, getRemoteLottieUseCaseProvider, getRemoteImageUseCaseProvider, getLocalImageUseCaseProvider, getAvatarPlaceHolderUseCaseProvider);

      this.getImageUseCaseProvider = GetImageUseCase_Factory.create(getMemoryImageUseCaseProvider, getLocalImageUseCaseProvider, getRemoteImageUseCaseProvider);

      this.getGameInfoUseCaseProvider = GetGameInfoUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.getOneVsOneGameInfoUseCaseProvider = GetOneVsOneGameInfoUseCase_Factory.create(getSettingsProvider, getGameInfoUseCaseProvider, getHostedAvatarModelUseCaseProvider, getImageUrlUseCaseProvider);

      this.stopBattleUseCaseProvider = StopBattleUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.connectToBattleUseCaseProvider = ConnectToBattleUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.findRivalUseCaseProvider = FindRivalUseCase_Factory.create((Provider) battleRepositoryImplProvider, getOneVsOneGameInfoUseCaseProvider, stopBattleUseCaseProvider, connectToBattleUseCaseProvider);

      this.awaitRivalSearchingTimeOutUseCaseProvider = AwaitRivalSearchingTimeOutUseCase_Factory.create();

      this.getInviteUrlUseCaseProvider = GetInviteUrlUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getRemoteProfileUseCaseProvider = GetRemoteProfileUseCase_Factory.create((Provider) profileRepositoryImplProvider);

      this.getRemoteTrainingLevelUseCaseProvider = GetRemoteTrainingLevelUseCase_Factory.create(getRemoteProfileUseCaseProvider);

      this.getSearchRivalArgsProvider = ArgumentsModule_GetSearchRivalArgsFactory.create(argumentsModuleParam, activityProvider);

      this.searchRivalPresenterProvider = SearchRivalPresenter_Factory.create(getSearchRivalArgsProvider, getLocalGameUserUseCaseProvider, getAvatarUseCaseProvider, getAvatarPlaceHolderUseCaseProvider, findRivalUseCaseProvider, stopBattleUseCaseProvider, awaitRivalSearchingTimeOutUseCaseProvider, getInviteUrlUseCaseProvider, getRemoteTrainingLevelUseCaseProvider);

      this.updateOneVsOneStateAvatarsUseCaseProvider = UpdateOneVsOneStateAvatarsUseCase_Factory.create(getAvatarUseCaseProvider);

      this.updateOneVsOneStateHintIconsUseCaseProvider = UpdateOneVsOneStateHintIconsUseCase_Factory.create(getImageUseCaseProvider);

      this.updateOneVsOneStateFromGameInfoUseCaseProvider = UpdateOneVsOneStateFromGameInfoUseCase_Factory.create(getOneVsOneGameInfoUseCaseProvider, updateOneVsOneStateAvatarsUseCaseProvider, updateOneVsOneStateHintIconsUseCaseProvider);

      this.updateOneVsOneStatePaintingUseCaseProvider = UpdateOneVsOneStatePaintingUseCase_Factory.create(getImageUseCaseProvider, getImageUrlUseCaseProvider);

      this.updateOneVsOneStateFromQuestionUseCaseProvider = UpdateOneVsOneStateFromQuestionUseCase_Factory.create((Provider) battleRepositoryImplProvider, updateOneVsOneStatePaintingUseCaseProvider);

      this.updateOneVsOneStateFromGameResultUseCaseProvider = UpdateOneVsOneStateFromGameResultUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.calculateBotHelpHintUseCaseProvider = CalculateBotHelpHintUseCase_Factory.create();

      this.calculateFiftyFiftyHintUseCaseProvider = CalculateFiftyFiftyHintUseCase_Factory.create();

      this.calculateHintUseCaseProvider = CalculateHintUseCase_Factory.create(calculateBotHelpHintUseCaseProvider, calculateFiftyFiftyHintUseCaseProvider);

      this.updateOneVsOneStateFromHintResultUseCaseProvider = UpdateOneVsOneStateFromHintResultUseCase_Factory.create((Provider) battleRepositoryImplProvider, calculateHintUseCaseProvider);

      this.updateOneVsOneStateFromEndGameUseCaseProvider = UpdateOneVsOneStateFromEndGameUseCase_Factory.create((Provider) battleRepositoryImplProvider, getSettingsProvider);

      this.updateOneVsOneStateFromPauseOrResumeUseCaseProvider = UpdateOneVsOneStateFromPauseOrResumeUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.autoReconnectUseCaseProvider = AutoReconnectUseCase_Factory.create((Provider) battleRepositoryImplProvider, connectToBattleUseCaseProvider);

      this.getOneVsOneGameStateUseCaseProvider = GetOneVsOneGameStateUseCase_Factory.create(getAvatarPlaceHolderUseCaseProvider, updateOneVsOneStateFromGameInfoUseCaseProvider, updateOneVsOneStateFromQuestionUseCaseProvider, updateOneVsOneStateFromGameResultUseCaseProvider, updateOneVsOneStateFromHintResultUseCaseProvider, updateOneVsOneStateFromEndGameUseCaseProvider, updateOneVsOneStateFromPauseOrResumeUseCaseProvider, autoReconnectUseCaseProvider);

      this.putUserAnswerUseCaseProvider = PutUserAnswerUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.useHintUseCaseProvider = UseHintUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.accumulateAnswersUseCaseProvider = AccumulateAnswersUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.getAccumulatedAnswersUseCaseProvider = GetAccumulatedAnswersUseCase_Factory.create((Provider) battleRepositoryImplProvider);

      this.getBattleSoundStateUseCaseProvider = GetBattleSoundStateUseCase_Factory.create();

      this.getAnswerStateUseCaseProvider = GetAnswerStateUseCase_Factory.create();

      this.getAnswerTextColorUseCaseProvider = GetAnswerTextColorUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getAnswerAvatarUseCaseProvider = GetAnswerAvatarUseCase_Factory.create();

      this.getAnswerEnabledUseCaseProvider = GetAnswerEnabledUseCase_Factory.create();

      this.getFormattedStepUseCaseProvider = GetFormattedStepUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getBattleArgsProvider = ArgumentsModule_GetBattleArgsFactory.create(argumentsModuleParam, activityProvider);

      this.battlePresenterProvider = BattlePresenter_Factory.create(getBattleArgsProvider, getOneVsOneGameStateUseCaseProvider, putUserAnswerUseCaseProvider, useHintUseCaseProvider, accumulateAnswersUseCaseProvider, getAccumulatedAnswersUseCaseProvider, getBattleSoundStateUseCaseProvider, getAnswerStateUseCaseProvider, getAnswerTextColorUseCaseProvider, getAnswerAvatarUseCaseProvider, getAnswerEnabledUseCaseProvider, getFormattedStepUseCaseProvider);

      this.getAccumulatedAnswersIdsUseCaseProvider = GetAccumulatedAnswersIdsUseCase_Factory.create(getAccumulatedAnswersUseCaseProvider);

      this.addPointsBonusesEventUseCaseProvider = AddPointsBonusesEventUseCase_Factory.create();

      this.getEndGameHeaderUseCaseProvider = GetEndGameHeaderUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getEndGameTitleUseCaseProvider = GetEndGameTitleUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getEndGameSubtitleUseCaseProvider = GetEndGameSubtitleUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getEndGameUserPointsColorsUseCaseProvider = GetEndGameUserPointsColorsUseCase_Factory.create((Provider) resourcesRepositoryImplProvider);

      this.getBattleRivalAvatarUrlUseCaseProvider = GetBattleRivalAvatarUrlUseCase_Factory.create(getOneVsOneGameInfoUseCaseProvider);

      this.getEndGameArgsProvider = ArgumentsModule_GetEndGameArgsFactory.create(argumentsModuleParam, activityProvider);

      this.endGamePresenterProvider = EndGamePresenter_Factory.create(getEndGameArgsProvider, getOneVsOneGameStateUseCaseProvider, getAccumulatedAnswersIdsUseCaseProvider, addPointsBonusesEventUseCaseProvider, getRemoteTrainingLevelUseCaseProvider, getEndGameHeaderUseCaseProvider, getEndGameTitleUseCaseProvider, getEndGameSubtitleUseCaseProvider, getEndGameUserPointsColorsUseCaseProvider, getBattleRivalAvatarUrlUseCaseProvider);
    }

    @Override
    public void injectSearchRivalActivity(SearchRivalActivity searchRivalActivity) {
      injectSearchRivalActivity2(searchRivalActivity);
    }

    @Override
    public void injectBattleActivity(BattleActivity battleActivity) {
      injectBattleActivity2(battleActivity);
    }

    @Override
    public void injectEndGameActivity(EndGameActivity endGameActivity) {
      injectEndGameActivity2(endGameActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return Collections.<Class<?>, Boolean>emptyMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @CanIgnoreReturnValue
    private SearchRivalActivity injectSearchRivalActivity2(SearchRivalActivity instance) {
      SearchRivalActivity_MembersInjector.injectProvider(instance, searchRivalPresenterProvider);
      return instance;
    }

    @CanIgnoreReturnValue
    private BattleActivity injectBattleActivity2(BattleActivity instance) {
      BattleActivity_MembersInjector.injectProvider(instance, battlePresenterProvider);
      return instance;
    }

    @CanIgnoreReturnValue
    private EndGameActivity injectEndGameActivity2(EndGameActivity instance) {
      EndGameActivity_MembersInjector.injectProvider(instance, endGamePresenterProvider);
      return instance;
    }
  }

  private static final class ActivityRetainedCImpl extends ApplicationEx_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class SingletonCImpl extends ApplicationEx_HiltComponents.SingletonC {
    final ApplicationContextModule applicationContextModule;

    final CacheModule cacheModule;

    final SerializerModule serializerModule;

    final SettingsModule settingsModule;

    private final SingletonCImpl singletonCImpl = this;

    Provider<CookieJar> getCookieJarProvider;

    Provider<BattleRemoteDataSource> battleRemoteDataSourceProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CacheModule cacheModuleParam, CookieJarModule cookieJarModuleParam,
        SerializerModule serializerModuleParam, SettingsModule settingsModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.cacheModule = cacheModuleParam;
      this.serializerModule = serializerModuleParam;
      this.settingsModule = settingsModuleParam;
      initialize(applicationContextModuleParam, cacheModuleParam, cookieJarModuleParam, serializerModuleParam, settingsModuleParam);
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CacheModule cacheModuleParam, final CookieJarModule cookieJarModuleParam,
        final SerializerModule serializerModuleParam, final SettingsModule settingsModuleParam) {
      this.getCookieJarProvider = DoubleCheck.provider(CookieJarModule_GetCookieJarFactory.create(cookieJarModuleParam));
      this.battleRemoteDataSourceProvider = DoubleCheck.provider(BattleRemoteDataSource_Factory.create(getCookieJarProvider));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }
}
