/*
 * Supplies GetAvatarUseCase objects for Dagger by gathering six collaborators from their
 * providers: the images repository, the local and remote lottie use cases, the remote and local
 * image use cases, and the avatar placeholder use case. create wraps the providers into a factory,
 * get resolves them and delegates to newInstance, and newInstance maps its arguments one to one
 * onto the GetAvatarUseCase constructor. The factory keeps only the providers, so nothing is
 * resolved until get runs.
 */
package com.briletec.artquiz.core.domain.usecases;

import com.briletec.artquiz.core.domain.repositories.ImagesRepository;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetLocalLottieUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteImageUseCase;
import com.briletec.artquiz.core.domain.usecases.images.GetRemoteLottieUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvatarUseCase_Factory implements Factory<GetAvatarUseCase> {
  /**
   * Providers are held instead of resolved objects, so resolution waits until each get call and
   * the result depends on whatever each provider returns at that moment.
   */
  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<GetLocalLottieUseCase> getLocalLottieUseCaseProvider;

  private final Provider<GetRemoteLottieUseCase> getRemoteLottieUseCaseProvider;

  private final Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider;

  private final Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider;

  private final Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider;

  public GetAvatarUseCase_Factory(Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<GetLocalLottieUseCase> getLocalLottieUseCaseProvider,
      Provider<GetRemoteLottieUseCase> getRemoteLottieUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider,
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.getLocalLottieUseCaseProvider = getLocalLottieUseCaseProvider;
    this.getRemoteLottieUseCaseProvider = getRemoteLottieUseCaseProvider;
    this.getRemoteImageUseCaseProvider = getRemoteImageUseCaseProvider;
    this.getLocalImageUseCaseProvider = getLocalImageUseCaseProvider;
    this.getAvatarPlaceHolderUseCaseProvider = getAvatarPlaceHolderUseCaseProvider;
  }

  @Override
  public GetAvatarUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // images repository first and placeholder last; a provider that throws stops the build before
    // later providers are touched.
    return newInstance(imagesRepositoryProvider.get(), getLocalLottieUseCaseProvider.get(), getRemoteLottieUseCaseProvider.get(), getRemoteImageUseCaseProvider.get(), getLocalImageUseCaseProvider.get(), getAvatarPlaceHolderUseCaseProvider.get());
  }

  public static GetAvatarUseCase_Factory create(
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<GetLocalLottieUseCase> getLocalLottieUseCaseProvider,
      Provider<GetRemoteLottieUseCase> getRemoteLottieUseCaseProvider,
      Provider<GetRemoteImageUseCase> getRemoteImageUseCaseProvider,
      Provider<GetLocalImageUseCase> getLocalImageUseCaseProvider,
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider) {
    return new GetAvatarUseCase_Factory(imagesRepositoryProvider, getLocalLottieUseCaseProvider, getRemoteLottieUseCaseProvider, getRemoteImageUseCaseProvider, getLocalImageUseCaseProvider, getAvatarPlaceHolderUseCaseProvider);
  }

  public static GetAvatarUseCase newInstance(ImagesRepository imagesRepository,
      GetLocalLottieUseCase getLocalLottieUseCase, GetRemoteLottieUseCase getRemoteLottieUseCase,
      GetRemoteImageUseCase getRemoteImageUseCase, GetLocalImageUseCase getLocalImageUseCase,
      GetAvatarPlaceHolderUseCase getAvatarPlaceHolderUseCase) {
    // Callers that already hold the six collaborators can call this directly and skip the
    // providers. The remote image argument comes before the local one, while the lottie pair runs
    // local then remote.
    return new GetAvatarUseCase(imagesRepository, getLocalLottieUseCase, getRemoteLottieUseCase, getRemoteImageUseCase, getLocalImageUseCase, getAvatarPlaceHolderUseCase);
  }
}
