/*
 * Registers the image uploader with Koin: one shared ImageService serves as IUploadImage, and each
 * request gets a fresh use case and view model that receive their dependencies by type.
 */
package com.valriza.pocketpay.imageuploader.di

import com.valriza.pocketpay.imageuploader.data.interfaces.IUploadImage
import com.valriza.pocketpay.imageuploader.data.network.ImageService
import com.valriza.pocketpay.imageuploader.domain.usecase.IImageUploaderUseCase
import com.valriza.pocketpay.imageuploader.domain.usecase.ImageUploaderUseCase
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderViewModel
import org.koin.dsl.module

val imageUploaderModule = module {
    single<IUploadImage> { ImageService(serverConnection = get()) }
    factory <IImageUploaderUseCase>{ ImageUploaderUseCase(iUploadImage = get()) }
    // Dispatchers first, then the upload use case
    factory { ImageUploaderViewModel(get(), get()) }
}
