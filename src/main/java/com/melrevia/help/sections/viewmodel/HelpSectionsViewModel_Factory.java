/*
 * Creates HelpSectionsViewModel instances from a coordinator provider and a help repository
 * provider. get() reads both providers anew on every call and returns a new view model.
 * newHelpSectionsViewModel() takes values that are already resolved, and create() only wraps the
 * providers.
 */
package com.melrevia.help.sections.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.help.repository.IHelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSectionsViewModel_Factory implements Factory<HelpSectionsViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IHelpRepository> repositoryProvider;

  public HelpSectionsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IHelpRepository> repositoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpSectionsViewModel get() {
    return provideInstance(coordinatorProvider, repositoryProvider);
  }

  public static HelpSectionsViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<IHelpRepository> repositoryProvider) {
    // Resolves the coordinator before the repository, matching the constructor's parameter order.
    // Neither resolved value is checked for null before it is passed on.
    return new HelpSectionsViewModel(coordinatorProvider.get(), repositoryProvider.get());
  }

  public static HelpSectionsViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<IHelpRepository> repositoryProvider) {
    return new HelpSectionsViewModel_Factory(coordinatorProvider, repositoryProvider);
  }

  public static HelpSectionsViewModel newHelpSectionsViewModel(ICoordinator coordinator,
      IHelpRepository repository) {
    return new HelpSectionsViewModel(coordinator, repository);
  }
}
