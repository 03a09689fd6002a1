package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.JsonAdapter

// Items of this type are deserialized by QrBSStateItemDeserializer.
@JsonAdapter(QrBSStateItemDeserializer::class)
interface QrBSStateItem
