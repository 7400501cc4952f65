package com.briletec.artquiz;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The application's singleton component, in the form Dagger generates it, as far as it is written
 * so far: it is built by Hilt_ApplicationEx from the ApplicationContextModule. The battle graph
 * (the activity-retained and activity components that implement BattleActivity_,
 * EndGameActivity_ and SearchRivalActivity_GeneratedInjector from the tree's _Factory and
 * _MembersInjector classes) is added to SingletonCImpl by the part that writes that graph; until
 * then the component serves no entry point.
 */
public final class DaggerApplicationEx_HiltComponents_SingletonC {
  private DaggerApplicationEx_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  public static final class SingletonCImpl implements GeneratedComponent {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
    }
  }
}
