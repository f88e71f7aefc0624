package app.trip.events

/*
{
   "id":"teste-evento-id-2",
   "type":"tipo-teste",
   "comments":[
      {
         "id":"teste-id-2",
         "comment":"Comentario teste",
         "attachments":[

         ]
      }
   ]
}  */
data class EventResponse(
        var id: String?,
        var type: String?,
        var comments: List<CommentResponse>?
)
